// Stand-in for the ijkplayer timed-text (subtitle) item; the app only names it as a parameter type.
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
}
