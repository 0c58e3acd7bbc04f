/*
 * Callbacks for seat-application rows: accept or refuse one user, or refuse every applicant.
 */
package com.mirovia.chat.message.mvp.ui.popup.voiceroom;

public interface OnClickAcceptListener {

    void onAcceptClick(String userId, int position, ApplyUpSeatUserAdapter adapter);

    void onRefuseClick(String userId, int position, ApplyUpSeatUserAdapter adapter);

    void onRefuseAllClick(ApplyUpSeatUserAdapter adapter);
}
