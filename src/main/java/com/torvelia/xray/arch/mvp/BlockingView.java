/*
 * Views that can show and clear a blocking loading state.
 */
package com.torvelia.xray.arch.mvp;

public interface BlockingView {
    void blockUi(String loadingMessage, TypeBlocking typeBlocking);
    void unblockUi();
}
