/*
 * Keeps one binding to the recognition service and runs the engine once per frame through its
 * binder. initOcr asks for the binding. The connection callback stores the binder and copies the
 * service's init state. startOcr runs only when both are present and the state is 0, and
 * freeKernalOpera drops the binding and resets both. The connection callbacks write the binder and
 * the state while startOcr reads them, so after a lost connection the next frame returns null
 * without running. getWlci_Portrait builds the template that the finder overlay draws from.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kernal.smartvision.smartvisionAPI;
import com.ralrevel.common_eval_sdk.config.VinTemplateConfig;
import com.ralrevel.common_eval_sdk.model2.ConfigData;
import com.ralrevel.common_eval_sdk.model2.FlagData;
import com.ralrevel.common_eval_sdk.recog.RecogService;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the recognition service for the VIN scan screen and runs the engine on preview frames.
 * iTH_InitSmartVisionSDK is 0 once the engine is ready.
 */
public class RecogOpera {
    public static final String TEMPLATE_VIN = "SV_ID_VIN_MOBILE";
    /**
     * -1 means not ready. It is set on construction, on disconnect and on release, and copied from
     * the service only when the service connects, so later changes to the service's own state are
     * not seen here.
     */
    public int iTH_InitSmartVisionSDK = -1;
    private final Context context;
    private RecogService.RecogBinder recogBinder;
    private boolean bound;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type is skipped, which leaves the state at -1, so startOcr
            // keeps returning null.
            if (service instanceof RecogService.RecogBinder) {
                recogBinder = (RecogService.RecogBinder) service;
                iTH_InitSmartVisionSDK = recogBinder.service.initState;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            recogBinder = null;
            iTH_InitSmartVisionSDK = -1;
        }
    };

    public RecogOpera(Context context) {
        this.context = context;
    }

    public void initOcr() {
        if (context == null || bound) return;
        // bindService reports whether the request went through, and the bound flag stops a second
        // call from binding twice.
        bound = context.bindService(new Intent(context, RecogService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public RecogService.RecogBinder getRecogBinder() {
        return recogBinder;
    }

    /**
     * The portrait VIN template: one group whose field is the VIN, framed across the middle.
     */
    public VinTemplateConfig getWlci_Portrait() {
        VinTemplateConfig config = new VinTemplateConfig();
        FlagData flag = new FlagData();
        flag.text = "VIN码";
        flag.code = TEMPLATE_VIN;
        flag.selected = true;
        config.flags.add(flag);
        ConfigData vin = new ConfigData();
        vin.title = "VIN码";
        vin.label = "VIN";
        vin.hint = "请将VIN码置于框内";
        vin.remark = TEMPLATE_VIN;
        // Frame edges are fractions of the view size: on a 1080x1920 view the frame spans x 54 to
        // 1026 and y 768 to 960.
        vin.startX = 0.05f;
        vin.endX = 0.95f;
        vin.startY = 0.4f;
        vin.endY = 0.5f;
        List<ConfigData> fields = new ArrayList<>();
        fields.add(vin);
        // The field list is keyed by the flag text, so the overlay must be given that same text as
        // its key to find the frame.
        config.configMap.put(flag.text, fields);
        return config;
    }

    /**
     * Runs one preview frame through the engine; null while the engine is not ready.
     */
    public VINRecogResult startOcr(VINRecogParameter parameter) {
        // The field is read once into a local, so a disconnect between the check and the calls
        // below cannot null it mid-run.
        RecogService.RecogBinder binder = recogBinder;
        if (binder == null || iTH_InitSmartVisionSDK != 0 || parameter == null || parameter.data == null) return null;
        binder.prepare();
        ((smartvisionAPI) binder.service.kernel.api).svSetCurrentTemplate(TEMPLATE_VIN);
        parameter.isFirstProgram = false;
        VINRecogResult result = new VINRecogResult();
        // A non-zero run status leaves result null, but the wrapper is still returned. The status
        // array passed to getResult is thrown away.
        result.result = binder.recognize(Devcode.devcode, TEMPLATE_VIN) == 0 ? binder.getResult(new int[1]) : null;
        return result;
    }

    public void freeKernalOpera(Context context) {
        if (bound && context != null) {
            // unbindService throws when the connection is not registered. That exception is
            // swallowed, and the state below is reset either way.
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
            }
        }
        bound = false;
        recogBinder = null;
        iTH_InitSmartVisionSDK = -1;
    }
}
