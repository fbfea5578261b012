/*
 * Prints a list of views as a PDF, one view per page. onLayout opens a fresh PrintedPdfDocument
 * for the new attributes and reports a page count equal to the view count. onWrite then draws each
 * view into an offscreen bitmap, scales it onto its page, writes the document to the destination
 * and closes it. The two calls share the pdfDocument field, and onWrite always ends by closing and
 * clearing it, so each onWrite needs an onLayout before it.
 */
package app.clock.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;

import app.util.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ClockPrintAdapter extends PrintDocumentAdapter {
    public Context context;
    public List<View> views;
    public String fileName;
    /**
     * Created in onLayout; closed and set to null at the end of onWrite on cancel, success or
     * failure.
     */
    public PrintedPdfDocument pdfDocument;

    public ClockPrintAdapter(Context context, String fileName, List<View> views) {
        this.context = context;
        this.views = views;
        this.fileName = fileName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A4纸张：
        // 210mm×297mm；
        // 以毫英寸MILS为单位：8268mils X 11693mils
        // 以英寸为单位：8.3 * 11.7英寸
        // 以点为单位：595点 X 842点(1点=1/72英寸，1英寸=25.4毫米)
        if (pdfDocument != null) {
            // A repeated layout pass closes the earlier document before replacing it.
            pdfDocument.close();
        }
        pdfDocument = new PrintedPdfDocument(context, newAttributes);

        // Compute the A4 page size in points
        final int pageHeight = PrintAttributes.MediaSize.ISO_A4.getHeightMils() * 72 / 1000;
        final int pageWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;

        // Cancellation is checked after the new document is built, so a cancelled layout still
        // leaves pdfDocument open.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return ;
        }

        int pagesCount = views.size();

        // An empty view list fails layout instead of producing a zero-page document; a successful
        // call always reports the layout as changed.
        if (pagesCount > 0) {
            // Return print information to print framework
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder(fileName + ".pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(pagesCount)
                    .build();
            // Content layout reflow is complete
            callback.onLayoutFinished(info, true);
        } else {
            // Otherwise report an error to the print framework
            callback.onLayoutFailed("Page count calculation failed.");
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // 逐页绘制视图
        for (int i = 0; i < views.size(); i++) {
            // Pages are numbered from 0 in view order, and one page is started per view.
            PdfDocument.Page page = pdfDocument.startPage(i);

            /**
             * check for cancellation
             */
            if (cancellationSignal.isCanceled()) {
                // The started page is finished before close and the field is cleared, so a
                // cancelled write leaves no open document.
                callback.onWriteCancelled();
                pdfDocument.finishPage(page);
                pdfDocument.close();
                pdfDocument = null;
                return;
            }

            View view = views.get(i);
            Canvas canvas = page.getCanvas();
            // Views render offscreen at 595 x 842 dp, then are scaled back onto the 595 x 842 page.
            // At density 3 that is 1785 x 2526 px scaled by 1/3.
            Bitmap bitmap = Bitmap.createBitmap(AppUtils.dp2px(context, 595f), AppUtils.dp2px(context, 842f), Bitmap.Config.ARGB_4444);
            Canvas bitmapCanvas = new Canvas(bitmap);
            // Clearing no flags and setting anti-alias and bitmap filtering makes every draw on
            // this canvas smooth edges and scaled bitmaps.
            bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
            // Plain pixel counts carry no MeasureSpec mode bits, so the view is measured in
            // UNSPECIFIED mode; layout then fixes it to the full bitmap.
            view.measure(bitmap.getWidth(),bitmap.getHeight());
            view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
            view.draw(bitmapCanvas);

            Matrix matrix = new Matrix();
            matrix.postScale(595f / bitmap.getWidth(), 842f / bitmap.getHeight());
            canvas.drawBitmap(bitmap,matrix,null);
            pdfDocument.finishPage(page);
        }
        /**
         * write document content to file
         */

        try {
            // The document is written once, after all pages are finished; the finally block closes
            // it whether or not the write succeeds, and on failure onWriteFinished is not called.
            pdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            pdfDocument.close();
            pdfDocument = null;
        }

        /**
         *	signal the end of the write operation
         */

        callback.onWriteFinished(pageRanges);
    }

}
