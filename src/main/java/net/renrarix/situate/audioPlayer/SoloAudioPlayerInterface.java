package net.renrarix.situate.audioPlayer;

/**
 * What a screen offers its audio views: the state of the bound player service and its controls.
 */
public interface SoloAudioPlayerInterface {

    /**
     * Null while no track is loaded.
     */
    SoloAudioPlayerModel soloAudioPlayerCurrentlyLoadedContent();

    long soloAudioPlayerCurrentTime();

    boolean soloAudioPlayerCompletedPlaying();

    boolean soloAudioPlayerIsPlaying();

    long soloAudioPlayerDuration();

    /**
     * Takes the same units as soloAudioPlayerDuration. The mini player passes its seek bar
     * progress.
     */
    void soloAudioPlayerSetPlayPosition(int position);

    void soloAudioPlayerStop();

    void soloAudioPlayerPlay();

    void soloAudioPlayerPause();
}
