/*
 * Fades and slides either a single View or a whole ViewGroup tree in or out along the Y axis over
 * a configurable duration. The constructor used decides the target, and both show and hide prefer
 * the single view when it is set. Showing moves content up from 200 pixels below while alpha goes
 * from 0 to 1; hiding reverses both.
 */
package com.mobile.videonews.li.video.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class FadeSlideAnimator {

    private ViewGroup viewGroup;
    private View view;
    /**
     * In milliseconds. A change only affects animations started afterwards.
     */
    private int duration=600;

    public FadeSlideAnimator(View v){
        view = v;
    }

    public FadeSlideAnimator(ViewGroup viewGroup){
        this.viewGroup = viewGroup;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show(){
        //由下往上展示
        if(view != null){
            animateView(view,1);
        }else{
            if(viewGroup != null){
                animateGroup(viewGroup,1);
            }
        }
    }

    public void hide(){
        if(view != null){
            animateView(view,0);
        }else{
            if(viewGroup != null){
                animateGroup(viewGroup,0);
            }
        }
    }

    /**
     * Recurses depth-first, so every descendant and the group itself each get their own started
     * animator. Only the group's own set is returned, so a caller listening on it will not see the
     * children's sets.
     */
    public AnimatorSet animateGroup(ViewGroup group , int flag){
        if(group.getChildCount() > 0){
           for (int i=0; i<group.getChildCount(); i++){
               View child = group.getChildAt(i);
               if(child instanceof ViewGroup)
                   animateGroup((ViewGroup)child, flag);
               else
                   animateView(child ,flag);
           }
        }
       return animateView(group, flag);
    }

    private AnimatorSet animateView(View view ,int flag){
        if(view==null)return null;
        ObjectAnimator objectAnimator;
        ObjectAnimator alphaAnimator;
        AnimatorSet animatorSet;
        if(flag == 1){//fadeIn
            // Made visible before animating so that a GONE or INVISIBLE view can appear.
            if(view.getVisibility()!=View.VISIBLE){
                view.setVisibility(View.VISIBLE);
            }
            objectAnimator = ObjectAnimator.ofFloat(view,"translationY",200,0).setDuration(duration);
            alphaAnimator = ObjectAnimator.ofFloat(view,"alpha",0f,1f).setDuration(duration);
            animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimator).with(alphaAnimator);
            animatorSet.start();
        }else{//fadeOut
            // Hiding does not change visibility, so the view stays laid out at alpha 0, offset 200
            // pixels down.
            objectAnimator = ObjectAnimator.ofFloat(view,"translationY",0,200).setDuration(duration);
            alphaAnimator = ObjectAnimator.ofFloat(view,"alpha",1f,0f).setDuration(duration);
            animatorSet = new AnimatorSet();
            animatorSet.play(objectAnimator).with(alphaAnimator);
            animatorSet.start();

        }
        return animatorSet;
    }
}
