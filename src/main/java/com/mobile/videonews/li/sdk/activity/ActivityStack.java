/*
 * Keeps a static, process-wide stack of ActivityHolder wrappers, one per Activity instance. create
 * must run first for each activity: it pushes a holder if none exists, while getHolder, start and
 * destroy throw a RuntimeException when no holder matches. destroy removes the holder and clears
 * its reference. getActivities and finishAll walk the stack from the bottom, the earliest created,
 * to the top.
 */
package com.mobile.videonews.li.sdk.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {

    private static final Stack<ActivityHolder> holders = new Stack<ActivityHolder>();

    /**
     * Scans with ==, so another instance of the same Activity class gets its own holder; returns
     * null when nothing matches.
     */
    private static ActivityHolder findHolder(Activity activity) {
        ActivityHolder act = null;
        for (ActivityHolder holder : holders) {
            if (holder.getActivity() == activity) {
                act = holder;
                break;
            }
        }
        return act;
    }

    public static ActivityHolder getHolder(Activity activity) {
        ActivityHolder holder = findHolder(activity);
        if (holder == null) {
            throw new RuntimeException("You Should call ActivityHelper.onCreate(activity) first");
        }
        return holder;
    }

    /**
     * Calling create twice with the same instance pushes no duplicate; it only repeats onCreate on
     * the existing holder.
     */
    public static void create(Activity activity) {
        ActivityHolder holder = findHolder(activity);
        if (holder == null) {
            holder = new ActivityHolder(activity);
            holders.push(holder);
        }
        holder.onCreate();
    }

    public static void start(Activity activity) {
        ActivityHolder holder = findHolder(activity);
        if (holder == null) {
            throw new RuntimeException("You Should call ActivityHelper.onCreate(activity) first");
        }
        holder.onStart();
    }

    public static void destroy(Activity activity) {
        ActivityHolder holder = findHolder(activity);
        if (holder == null) {
            throw new RuntimeException("You Should call ActivityHelper.onCreate(activity) first");
        }
        holders.remove(holder);
        holder.setActivity(null);
    }

    public static List<Activity> getActivities() {
        List<Activity> list = new ArrayList<Activity>();
        if (holders.size() > 0) {
            for (ActivityHolder holder : holders) {
                list.add(holder.getActivity());
            }
        }
        return list;
    }

    public static void finishAll() {
        if (holders.size() > 0) {
            for (ActivityHolder act : holders) {
                act.getActivity().finish();
            }
        }
    }

}
