// Stand-in for android-pdfview's PDFView, which is not served here; it renders with android.graphics.pdf.PdfRenderer.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.exception.FileNotFoundException;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

/**
 * Shows one page of a PDF file at a time, fitted to the view; with swipe enabled a horizontal
 * fling turns the page. Pages are 1-based, as in the library's API.
 */
public class PDFView extends View {

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap pageBitmap;
    private int currentPage = 1;
    private boolean swipeEnabled = true;
    private OnPageChangeListener onPageChangeListener;
    private final GestureDetector detector;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                jumpTo(velocityX < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath() + " does not exist.");
        }
        return new Configurator(file);
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the given page (1-based; clamped to the document). */
    public void jumpTo(int page) {
        if (renderer == null || renderer.getPageCount() == 0) {
            return;
        }
        page = Math.max(1, Math.min(page, renderer.getPageCount()));
        currentPage = page;
        PdfRenderer.Page p = renderer.openPage(page - 1);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(1, width * p.getHeight() / Math.max(1, p.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        p.close();
        pageBitmap = bitmap;
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, renderer.getPageCount());
        }
    }

    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        pageBitmap = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null) {
            float scale = Math.min((float) getWidth() / pageBitmap.getWidth(), (float) getHeight() / pageBitmap.getHeight());
            int w = (int) (pageBitmap.getWidth() * scale);
            int h = (int) (pageBitmap.getHeight() * scale);
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            canvas.drawBitmap(pageBitmap, null, new Rect(left, top, left + w, top + h), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only flings are handled here; the library's dragging and pinch and double-tap zoom are
        // absent.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public class Configurator {

        private final File file;
        private int defaultPage = 1;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** The minimap is not drawn here. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /**
         * Opens and renders on the calling thread, so the page-change and load callbacks run
         * before load returns; the library decodes in a background task and reports completion
         * later.
         */
        public void load() {
            recycle();
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (IOException e) {
                recycle();
                throw new FileNotFoundException("Cannot open " + file, e);
            }
            swipeEnabled = enableSwipe;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            jumpTo(defaultPage);
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(renderer.getPageCount());
            }
        }
    }
}
