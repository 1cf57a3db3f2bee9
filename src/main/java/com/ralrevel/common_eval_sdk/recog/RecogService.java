/*
 * Keeps the engine state in a Kernel and hands out one RecogBinder that works on the service's own
 * object. prepare clears the last result, recognize records the template and returns 0 once
 * initState is 0, and getResult reads the stored text and writes a status flag.
 */
package com.ralrevel.common_eval_sdk.recog;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.kernal.smartvision.smartvisionAPI;

/**
 * Hosts the recognition engine for the scan screens, bound by RecogOpera. initState is 0 once the
 * engine is up.
 */
public class RecogService extends Service {
    /**
     * Stays -1 until onCreate runs.
     */
    public int initState = -1;
    public final Kernel kernel = new Kernel();
    /**
     * Created along with the service, so every bind gets the same binder.
     */
    private final RecogBinder binder = new RecogBinder(this);

    /**
     * The engine object the callers cast to smartvisionAPI, and the result of the last run.
     */
    public static final class Kernel {
        /**
         * Typed as Object, so callers cast it to smartvisionAPI.
         */
        public Object api = new smartvisionAPI();
        String template = "";
        String result = "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initState = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class RecogBinder extends Binder {
        public final RecogService service;

        public RecogBinder(RecogService service) {
            this.service = service;
        }

        /**
         * Clears the result of the last run.
         */
        public void prepare() {
            service.kernel.result = "";
        }

        /**
         * Runs the engine on what was loaded with the given template; 0 when it ran. The engine
         * here reads no characters, so the result stays empty.
         */
        public int recognize(String devcode, String template) {
            // A non-zero state is returned as the status, for example -1 before onCreate.
            if (service.initState != 0) return service.initState;
            // A null template is stored as empty text.
            service.kernel.template = template == null ? "" : template;
            service.kernel.result = "";
            return 0;
        }

        /**
         * The text read by the last run ("" when nothing was read); status[0] gets 0 or -1.
         */
        public String getResult(int[] status) {
            String r = service.kernel.result;
            // A null or empty array is skipped. Otherwise empty text gives -1 and any other text
            // gives 0.
            if (status != null && status.length > 0) status[0] = r.isEmpty() ? -1 : 0;
            return r;
        }
    }
}
