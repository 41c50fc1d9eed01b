/*
 * A voice clip chip with a play/pause button, a duration label and, in edit mode, a delete button,
 * all built in code. Every instance shares one static AudioPlayer. A tap toggles this view's own
 * playing flag and starts or stops the player, while registered views receive onPlay and show the
 * pause icon only when the reported clip is their own. setAudioPlayer() must run before any view
 * is attached, because attach and detach register and unregister with the player. The chosen mode
 * also fixes the preferred width and height that onMeasure reports.
 */
package com.belrivel.member.chat.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AdaptScreenUtils;
import app.util.AudioPlayer;
import app.mobile.member.chat.Drawables;
import app.mobile.member.chat.Styleable;

public class VoiceView extends FrameLayout implements AudioPlayer.PlayerListener{

    /**
     * Preferred size in pixels, set in init() from the mode and used as the cap in onMeasure.
     */
    public int width;
    public int height;

    /**
     * Read once from the edit_mode attribute; changing it after construction does not rebuild the
     * children.
     */
    public boolean editMode;
    public ImageView playButton;
    public TextView durationView;

    public String audioPath;
    /**
     * Local view of the play state; a tap flips it and onPlay overwrites it from the player.
     */
    public boolean playing;
    public int playIcon;
    public int pauseIcon;

    public DeleteListener listener;
    // Shared by all voice views so only one clip plays at a time
    public static AudioPlayer audioPlayer;

    public static void setAudioPlayer(AudioPlayer audioPlayer) {
        VoiceView.audioPlayer = audioPlayer;
    }

    public interface DeleteListener{
        void onDelete();
    }

    public VoiceView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attributeSet){
        if (null != attributeSet){
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleable.VoiceView);
            if (null != typedArray){
                // edit_mode defaults to false, so views created in code without attributes get the
                // compact layout.
                editMode = typedArray.getBoolean(Styleable.VoiceView_edit_mode, false);

                typedArray.recycle();
            }
        }

        durationView = new TextView(context);
        durationView.setTextColor(Color.rgb(153, 153, 153));
        // The single-argument setTextSize is in sp.
        durationView.setTextSize(12);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        playButton = new ImageView(context);

        // In the values passed to AdaptScreenUtils.a, the edit layout is 164 by 34 overall with a 134-wide play
        // area. The delete icon sits at 107, inside the play area, and the duration label at 139,
        // 5 past it. The compact layout is 110 by 26 with an 80-wide play area and the label at
        // 85.
        if (editMode){
            width = AdaptScreenUtils.pt2Px(164.0F);
            height = AdaptScreenUtils.pt2Px(34.0F);

            LayoutParams playParams = new LayoutParams(AdaptScreenUtils.pt2Px(134.0F), height);
            addView(playButton, playParams);
            playButton.setImageResource(Drawables.voice_view_play);
            playIcon = Drawables.voice_view_play;
            pauseIcon = Drawables.voice_view_pause;

            layoutParams.leftMargin = AdaptScreenUtils.pt2Px(139.0F);
            addView(durationView, layoutParams);

            ImageView deleteButton = new ImageView(context);
            deleteButton.setImageResource(Drawables.voice_view_delete);

            // -2 is WRAP_CONTENT for both sides.
            LayoutParams params = new LayoutParams(-2, -2);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = AdaptScreenUtils.pt2Px(107.0F);
            addView(deleteButton, params);

            deleteButton.setOnClickListener((v) -> {
                // With no listener the delete tap does nothing.
                if (listener != null) {
                    listener.onDelete();
                }

            });
        }else{
            width = AdaptScreenUtils.pt2Px(110.0F);
            height = AdaptScreenUtils.pt2Px(26.0F);

            LayoutParams playLayoutParams = new LayoutParams(AdaptScreenUtils.pt2Px(80.0F), height);
            addView(playButton, playLayoutParams);
            playButton.setImageResource(Drawables.voice_view_play_s);
            playIcon = Drawables.voice_view_play_s;
            pauseIcon = Drawables.voice_view_pause_s;

            layoutParams.leftMargin = AdaptScreenUtils.pt2Px(85.0F);
            addView(durationView, layoutParams);
        }

        playButton.setOnClickListener((v) -> {
            // Taps before setAudio() are ignored.
            if (audioPath == null) {
                return;
            }

            // The flag flips first so the icon and the player call agree: false to true shows
            // pause and plays, true to false shows play and stops.
            playing = !playing;
            playButton.setImageResource(playing ? pauseIcon : playIcon);

            if (playing) {
                audioPlayer.play(audioPath);
            } else {
                audioPlayer.stop();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Pairs with the removal in onDetachedFromWindow. The temporary-detach hooks below do the
        // same while a parent briefly detaches the view, so no listener stays registered for a
        // detached view.
        audioPlayer.addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        audioPlayer.removeListener(this);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        audioPlayer.addListener(this);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        audioPlayer.removeListener(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured with the parent's specs; this view's own size comes only from
        // resolveSize.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                resolveSize(widthMode, widthSize, width),
                resolveSize(heightMode, heightSize, height));
    }

    /**
     * EXACTLY takes the given size, AT_MOST the smaller of max and size, and any other mode max.
     * E.g. with max 328 px, AT_MOST 300 gives 300, AT_MOST 400 gives 328 and UNSPECIFIED gives
     * 328.
     */
    public final int resolveSize(int mode, int size, int max) {
        int newSize;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                newSize = size;
                break;
            case MeasureSpec.AT_MOST:
                newSize = Math.min(max, size);
                break;
            default:
                newSize = max;
                break;
        }
        return newSize;
    }


    @Override
    public void onPlay(String audio) {
        // A null clip, or any other view's clip, resets this view to the play icon.
        playing = audio != null && audio.equals(audioPath);
        playButton.setImageResource(playing ? pauseIcon : playIcon);
    }

    public void setAudio(String audioPath, int duration){
        this.audioPath = audioPath;
        // Shows the number followed by a ” mark. Neither playing nor the icon is reset here.
        durationView.setText(duration + "”");
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
}
