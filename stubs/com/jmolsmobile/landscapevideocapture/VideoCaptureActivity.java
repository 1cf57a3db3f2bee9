// Stand-in for LandscapeVideoCapture's VideoCaptureActivity (com.jmolsmobile.landscapevideocapture, not
// served here), a device-bound camera recorder; written from the project's callers. No camera can record
// on this host, so it shows a record and a cancel button: record writes the (empty) output file named by
// EXTRA_OUTPUT_FILENAME and returns RESULT_OK with it, cancel or back returns RESULT_CANCELED.
package com.jmolsmobile.landscapevideocapture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

public class VideoCaptureActivity extends Activity {
    public static final String EXTRA_OUTPUT_FILENAME = "com.jmolsmobile.extraoutputfilename";
    public static final String EXTRA_CAPTURE_CONFIGURATION = "com.jmolsmobile.extracaptureconfiguration";
    public static final String EXTRA_VIDEO_DEMO_URL = "com.jmolsmobile.extravideodemourl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.CENTER);
        Button record = new Button(this);
        record.setText("录制");
        record.setOnClickListener(v -> record());
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finishCanceled());
        root.addView(record);
        root.addView(cancel);
        setContentView(root);
    }

    private void record() {
        String output = getIntent().getStringExtra(EXTRA_OUTPUT_FILENAME);
        if (output == null) {
            finishCanceled();
            return;
        }
        File file = new File(output);
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            finishCanceled();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_FILENAME, file.getAbsolutePath()));
        finish();
    }

    private void finishCanceled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishCanceled();
    }
}
