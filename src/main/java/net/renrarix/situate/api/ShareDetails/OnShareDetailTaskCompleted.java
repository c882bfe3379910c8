/*
 * Callback interface that receives whether a share-details post succeeded.
 */
package net.renrarix.situate.api.ShareDetails;

public interface OnShareDetailTaskCompleted {
    void onShareDetailTaskCompleted(Boolean success);
}
