/*
 * Plays short UI sound effects from app assets through one SoundPool, kept as a lazily created
 * process-wide instance. initialize builds the pool with one stream per SoundEffect constant. It
 * then loads each asset and stores the returned sample ID at that effect's position index.
 * playSound looks up that ID and plays it once at full volume. After release, the next playSound
 * rebuilds the pool with the stored context. It then plays the requested effect when its sample
 * finishes loading.
 */
package com.cylelix.lom.utils.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.io.IOException;

public class SoundEffectManager {

    /**
     * Created on first sharedInstance call, with no locking, so concurrent first calls may each
     * create one.
     */
    private static SoundEffectManager SHARED_INSTANCE = null;

    protected Context applicationContext;
    /**
     * Indexed by SoundEffect.getPosition, so position values must be unique and lie between 0 and
     * the constant count minus one.
     */
    protected int[] soundIDs;
    private SoundPool soundPool;

    public static SoundEffectManager sharedInstance(){
        if (SHARED_INSTANCE==null) SHARED_INSTANCE = new SoundEffectManager();
        return SHARED_INSTANCE;
    }

    private SoundEffectManager(){}

    public void initialize(Context applicationContext){
        this.applicationContext = applicationContext;
        int soundNumber = SoundEffect.values().length;

        // SoundPool.Builder and AudioAttributes exist only from Lollipop onward. Older devices use
        // the stream-type constructor on the music stream.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder= new SoundPool.Builder();
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            builder.setAudioAttributes(attributes);
            // With six effects this allows six sounds at once; a further play steals one of the
            // running streams.
            builder.setMaxStreams(soundNumber);
            soundPool = builder.build();
        }
        else{
            soundPool = new SoundPool(soundNumber, AudioManager.STREAM_MUSIC, 0);
        }
        soundIDs = new int[soundNumber];

        // An IOException stops the loop at that effect. Effects after it keep the array's default
        // ID of 0, and samples already loaded stay in the pool.
        try {
            for(SoundEffect soundEffect : SoundEffect.values()){
                AssetFileDescriptor descriptor = applicationContext.getAssets().openFd(soundEffect.getPath());
                // Load priority 1. The returned ID is usable only after loading completes, which
                // happens asynchronously.
                soundIDs[soundEffect.getPosition()] = soundPool.load(descriptor,1);
                descriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playSound(SoundEffect soundEffect){
        // A null pool means initialize never ran or release was called. Reinitializing reuses the
        // stored applicationContext.
        if (soundPool==null) {
            initialize(applicationContext);
            // Samples load asynchronously, so play this one once its load completes.
            final int pendingID = soundIDs[soundEffect.getPosition()];
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    // Status 0 is a successful load. Other samples finishing loading are ignored,
                    // so only the requested effect plays.
                    if (sampleId==pendingID && status==0) pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            });
            return;
        }
        // Volumes 1, priority 1, loop 0 (play once) and rate 1 (normal speed).
        soundPool.play(soundIDs[soundEffect.getPosition()], 1f, 1f, 1, 0, 1f);
    }

    public void release(){
        if (soundPool!=null) {
            soundPool.release();
            soundPool = null;
        }
    }


    /**
     * Each constant pairs an asset path, relative to the assets folder, with its slot in soundIDs.
     * A new constant needs the next unused position.
     */
    public enum SoundEffect {

        Button("ui/sound/button.mp3",0),
        RightAnswer("ui/sound/right_answer.mp3",1),
        Rocket("ui/sound/rocket.mp3",2),
        WrongAnswer("ui/sound/wrong_answer.mp3",3),
        ChallengeCompleted("ui/sound/challenge_completed.mp3", 4),
        GameOver("ui/sound/game_over.mp3", 5)
        ;


        protected String path;
        protected int position;

        private SoundEffect(String path, int position){
            this.path = path;
            this.position = position;
        }

        public String getPath() {
            return path;
        }

        public int getPosition() {
            return position;
        }
    }

}
