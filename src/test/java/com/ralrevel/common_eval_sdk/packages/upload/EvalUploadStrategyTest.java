/*
 * Calls HTStrategy.upload directly with one UploadItem and turns its callbacks into a single
 * string. That string is the stored file's URL on success, "cancel" on a cancel, or "error: "
 * followed by the message. A success is checked by fetching the URL and comparing its bytes with
 * the file that was sent.
 */
package com.ralrevel.common_eval_sdk.packages.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.strategy.HTStrategy;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The upload strategy (file store minio/object/upload): stored file at the answered URL, failures as item errors. */
public class EvalUploadStrategyTest extends EvalTest {
    /** The URL of a stored file, or "error: message". */
    private static String upload(File file) throws Exception {
        // The strategy answers through callbacks; the future keeps the first answer, and get
        // throws TimeoutException if none comes within 10 seconds.
        CompletableFuture<String> done = new CompletableFuture<>();
        new HTStrategy().upload(new UploadItem(1, "左前45度", 0, 0, null, null, null, null, null, 508, null), file,
                new IUploadStrategy.IUploadCallback() {
                    @Override public void onItemStart(UploadItem item) { }
                    @Override public void onItemProgress(UploadItem item, double progress) { }
                    @Override public void onItemCancel(UploadItem item) { done.complete("cancel"); }
                    // The result key is read as the stored file's URL.
                    @Override public void onItemSuccess(UploadItem item, IUploadStrategy.Result result) { done.complete(result.getKey()); }
                    @Override public void onItemError(UploadItem item, String msg, Throwable e) { done.complete("error: " + msg); }
                });
        return done.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void uploadedPhotoIsServedAtTheAnsweredUrl() throws Exception {
        File photo = new File(jpeg("store.jpg"));
        String url = upload(photo);
        // The bytes served at the returned URL must equal the uploaded file's bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new URL(url).openStream().readAllBytes());
    }

    @Test
    public void missingFileAndExpiredLoginAreItemErrors() throws Exception {
        // The missing file is tried first, while the sign-in token is still valid, so this error
        // comes from the file and not from the login.
        assertEquals("error: 上传失败", upload(new File(context().getCacheDir(), "gone.jpg")));
        // A token the server does not accept must come back as the login-expired item error.
        Constants.accessToken = "expired";
        assertEquals("error: 登录已过期，请重新登录", upload(new File(jpeg("late.jpg"))));
    }
}
