package app.mobile.member.chat;

/**
 * Each field copies the app.R.styleable field of the identical name.
 */
public final class Styleable {
    public static final int[] VoiceView = app.R.styleable.VoiceView;
    public static final int VoiceView_edit_mode = app.R.styleable.VoiceView_edit_mode;
}
