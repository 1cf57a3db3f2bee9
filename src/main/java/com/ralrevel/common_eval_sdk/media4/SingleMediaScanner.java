/*
 * Scans a single file into the media store. The constructor connects, the connection callback
 * starts a scan of the stored path, and the completion callback disconnects and logs if a listener
 * was given. ScanListener declares no methods, so it only signals that logging is wanted.
 */
package com.ralrevel.common_eval_sdk.media4;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection connection;
    public String filePath;
    public ScanListener listener;

    public interface ScanListener {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Disconnects after the first completed scan, so each instance scans its file once.
        this.connection.disconnect();
        if (this.listener != null) {
            Log.i("SingleMediaScanner", "scan finish!");
        }
    }

    @Override
    public final void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.connection.scanFile(this.filePath, null);
    }

    public SingleMediaScanner(Context context, String str, ScanListener scanListener) {
        this.filePath = str;
        this.listener = scanListener;
        // The connection is stored before connect(), because the callbacks above read this field.
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }
}
