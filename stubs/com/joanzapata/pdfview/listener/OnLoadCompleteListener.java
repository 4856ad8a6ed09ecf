// Stand-in for android-pdfview's OnLoadCompleteListener, which is not served here.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
