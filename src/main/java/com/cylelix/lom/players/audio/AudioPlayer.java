/*
 * Plays the audio file of one block through a single shared MediaPlayer wrapper, loading either a
 * URL or an app asset and reporting playback to two optional listeners. configureWithBlockAndPlay
 * tears down any earlier player, builds a new one and prepares it asynchronously. onPrepared then
 * marks the player live and calls start, which posts updateTimeTask to refresh progress every 100
 * ms while playing. Completion, and errors through the default error handling, lead to stop, which
 * cancels the updates, notifies both listeners and forgets the block. The static getDuration reads
 * a block's length from its metadata without playing it.
 */
package com.cylelix.lom.players.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.interfaces.BlockInterface;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private static final int AUDIO_UPDATE_DELAY = 100;

    /**
     * Created lazily on the first sharedInstance call and reused afterwards, so every caller
     * drives the same player and listeners.
     */
    private static AudioPlayer sharedInstance = null;

    public static AudioPlayer sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AudioPlayer();
        }
        return sharedInstance;
    }

    private AudioPlayer() {
    }

    /**
     * Replaced by a new MediaPlayer on each configure call, and set to null when opening the
     * source fails, which turns the control methods into no-ops.
     */
    protected MediaPlayer mediaPlayer = new MediaPlayer();
    protected Listener listener;
    /**
     * The progress listener is also cast to View to post and cancel updateTimeTask, so it must be
     * a View.
     */
    protected PlayerListener playerListener;
    protected BlockInterface block;

    /**
     * True until onPrepared runs, and true again after release; stop skips MediaPlayer.stop while
     * it is true.
     */
    private boolean isReleased = true;

    public interface PlayerListener {
        void onProgressionUpdate(AudioPlayer audioPlayer, int progress, int total);

        void onStart(AudioPlayer audioPlayer);

        void onInitialized();

        void onPause(AudioPlayer audioPlayer);

        void onStop(AudioPlayer audioPlayer);

        void onPrepared(AudioPlayer audioPlayer, int duration);
    }

    public interface Listener {
        void audioPlayerDidStartPlaying(AudioPlayer audioPlayer, BlockInterface block);

        void audioPlayerDidPausePlaying(AudioPlayer audioPlayer, BlockInterface block);

        void audioPlayerDidStopPlaying(AudioPlayer audioPlayer, BlockInterface block);

        void audioPlayerRefreshed(AudioPlayer audioPlayer, BlockInterface block);
    }

    public void configureWithBlockAndPlay(Context context, final BlockInterface block, PlayerListener playerListener) {

        // The previous player is stopped first if it is currently playing, and always released.
        if (mediaPlayer != null && !isReleased && mediaPlayer.isPlaying()) {
            this.stop();
        }
        this.release();

        // reset runs before the new listener is stored, so onInitialized reaches the listener of
        // the previous block, if there is one.
        this.reset();
        this.block = block;
        this.playerListener = playerListener;

        // This is a prefix check, so both http and https addresses stream from the URL, and
        // anything else is opened as an asset path.
        if (block.getFile().startsWith("http")){
            configureWithUrl(block);
        } else {
            configureWithAssets(context, block);
        }
    }

    private void configureWithAssets(Context context, BlockInterface block) {

        try {
            AssetFileDescriptor afd = context.getAssets().openFd(block.getFile());
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed right after setDataSource, which has already taken the
            // file range it needs.
            afd.close();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Returns at once; playback begins only when onPrepared fires.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            // On failure the half-built player is stopped, released and dropped, so later calls
            // that check for null do nothing.
            this.stop();
            this.release();
            mediaPlayer = null;
        }
    }

    private void configureWithUrl(BlockInterface block) {

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(block.getFile());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
            this.stop();
            this.release();
            mediaPlayer = null;
        }
    }


    public void togglePlayPause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                this.pause();
            } else {
                this.start();
            }
        }
    }

    public boolean isPlaying(){
        return (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    public void start() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            // Progress updates start only when a progress listener is set, since that listener is
            // the View that schedules them.
            if (playerListener != null) {
                playerListener.onStart(this);
                ((View) playerListener).post(this.updateTimeTask);
            }
            if (listener != null) {
                listener.audioPlayerDidStartPlaying(this, this.block);
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (playerListener != null) {
                playerListener.onPause(this);
            }
            if (listener != null) {
                listener.audioPlayerDidPausePlaying(this, this.block);
            }
        }
    }

    public void stop() {

        if (mediaPlayer != null) {

            if (playerListener != null) {
                ((View)playerListener).removeCallbacks(updateTimeTask);
            }

            // A player that never finished preparing, or that was released, is not asked to stop.
            if (!isReleased) {
                mediaPlayer.stop();
            }

            if (playerListener != null) {
                playerListener.onStop(this);
            }
            if (listener != null) {
                listener.audioPlayerDidStopPlaying(this, this.block);
            }

            // Clearing the block makes isAttachedToBlock false for every block until the next
            // configure call.
            block = null;
        }
    }

    public void reset() {
        if (playerListener != null) {
            playerListener.onInitialized();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            isReleased = true;
        }
    }

    public void seekToDuration(int duration) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(duration);
            if (playerListener != null) {
                playerListener.onProgressionUpdate(this, getCurrentPosition(), getDuration());
            }
        }
    }

    public void seekToPercentage(int percentage) {
        if (mediaPlayer != null) {
            int duration = this.getDurationForPercentage(percentage);
            seekToDuration(duration);
        }
    }

    public int getDurationForPercentage(int percentage) {
        int ret = 0;
        if (mediaPlayer != null) {
            int progress = mediaPlayer.getDuration();
            // Scales the duration in milliseconds: 25 percent of 200000 gives 50000. Multiplying
            // before dividing keeps the precision, and with no player the result is 0.
            ret = percentage * progress / 100;
        }
        return ret;
    }

    public int getCurrentPosition() {
        return (mediaPlayer == null) ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return (mediaPlayer == null) ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false leaves the error unhandled, so MediaPlayer then calls onCompletion,
        // which stops playback.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The player counts as live from here, so stop will call MediaPlayer.stop from now on.
        isReleased = false;
        if (playerListener != null){
            playerListener.onPrepared(this, mediaPlayer.getDuration());
        }
        start();
    }

    private Runnable updateTimeTask = new Runnable() {
        public void run() {
            try {
                // The task reposts itself only while playing, so after a pause or stop the chain
                // ends on its next run, and start posts it again. Exceptions thrown during a
                // refresh are dropped and also end the chain.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    if (listener != null) {
                        listener.audioPlayerRefreshed(AudioPlayer.this, AudioPlayer.this.block);
                    }
                    if (playerListener != null) {
                        playerListener.onProgressionUpdate(AudioPlayer.this, getCurrentPosition(), getDuration());
                        ((View) playerListener).postDelayed(this, AUDIO_UPDATE_DELAY);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Set an AudioPlayer listener.
     *
     * @param listener Listener to be hooked to the {@link AudioPlayer}
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static int getDuration(Context context, BlockInterface block) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int duration = 0;
        // An empty or null file name yields 0, and the retriever is only released.
        if (TextUtils.isEmpty(block.getFile())){
            releaseRetriever(mmr);
            return duration;
        }

        if (block.getFile().startsWith("http")){
            mmr.setDataSource(block.getFile());
        } else {
            // An asset that AssetsManager reports as updated is read from the path it gives
            // instead of from the bundled asset.
            if (AssetsManager.sharedInstance().fileWasUpdated(block.getFile())) {
                mmr.setDataSource(AssetsManager.sharedInstance().assetsFileNameFromFile(block.getFile()));
            } else {
                AssetFileDescriptor afd = null;
                try {
                    afd = context.getAssets().openFd(block.getFile());
                    mmr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseRetriever(mmr);
                    return 0;
                }
            }

        }

        // The value is the duration as text in milliseconds, parsed to an int below.
        String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        releaseRetriever(mmr);
        // extractMetadata returns null when the metadata holds no duration, and 0 is returned
        // then.
        duration = durationStr == null ? 0 : Integer.parseInt(durationStr);

        return duration;
    }

    /**
     * Release errors are printed and swallowed, so getDuration still returns its value.
     */
    private static void releaseRetriever(MediaMetadataRetriever mmr) {
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAttachedToBlock(BlockInterface block) {
        // The argument must not be null; it is compared by its own equals against the stored
        // block.
        return block.equals(this.block);
    }
}
