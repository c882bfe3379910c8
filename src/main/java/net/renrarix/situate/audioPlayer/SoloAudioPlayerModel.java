package net.renrarix.situate.audioPlayer;

import net.renrarix.situate.RoomDb.entity.Content;

/**
 * The audio content loaded into the player, with where it was opened from: the content, node and
 * variant of that screen and its pager page, so the mini player can reopen it.
 */
public class SoloAudioPlayerModel {

    private final Content currentContentToLoad;
    private final long contentRemoteId;
    private final long variantRemoteId;
    private final long nodeRemoteId;
    private final int viewPagerIndex;

    /**
     * The ids are remote ids. The mini player hands them back to ContentActivity, and
     * viewPagerIndex turns its pager to the track's page.
     */
    public SoloAudioPlayerModel(Content contentToLoad, long contentRemoteId, long variantRemoteId, long nodeRemoteId, int viewPagerIndex) {
        this.currentContentToLoad = contentToLoad;
        this.contentRemoteId = contentRemoteId;
        this.variantRemoteId = variantRemoteId;
        this.nodeRemoteId = nodeRemoteId;
        this.viewPagerIndex = viewPagerIndex;
    }

    public Content getCurrentContentToLoad() {
        return currentContentToLoad;
    }

    public long getContentRemoteId() {
        return contentRemoteId;
    }

    public long getVariantRemoteId() {
        return variantRemoteId;
    }

    public long getNodeRemoteId() {
        return nodeRemoteId;
    }

    public int getViewPagerIndex() {
        return viewPagerIndex;
    }
}
