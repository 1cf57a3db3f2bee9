/*
 * Finds the device's cameras, lets lensSelector pick one, opens it and sets the parameters that
 * the configuration picks from what the camera supports. open() fills the lens and info lists in
 * id order, so a lens's index is its camera id. The opened CameraDevice is kept and returned by
 * later open() and awaitCameraDevice() calls until close(). getCameraParameters reads the camera's
 * capabilities, so it needs a CameraDevice that is already open.
 */
package com.ralrevel.common_eval_sdk.hardware;

import android.hardware.Camera;

import com.ralrevel.common_eval_sdk.camera.Size;
import com.ralrevel.common_eval_sdk.configuration.CameraConfiguration;
import com.ralrevel.common_eval_sdk.error.CameraError;
import com.ralrevel.common_eval_sdk.lens.CameraLens;
import com.ralrevel.common_eval_sdk.parameter.CameraParameters;
import com.ralrevel.common_eval_sdk.result.CaptureResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the camera library's device (Fotoapparat is not served): the device's cameras, the
 * lens selector and configuration to use, and the camera opened with them. Used on the camera
 * thread only.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Device {
    public Function1 lensSelector;
    public CameraConfiguration configuration;
    private CameraDevice cameraDevice;

    public Device(Function1 lensSelector, CameraConfiguration configuration) {
        this.lensSelector = lensSelector;
        this.configuration = configuration;
    }

    /** Opens the camera the lens selector picks and sets the configured parameters on it. */
    public CameraDevice open(CameraDevice.ParametersListener listener) {
        // A second open() returns the camera that is already open and ignores the new listener.
        if (cameraDevice != null) return cameraDevice;
        int count = Camera.getNumberOfCameras();
        List<CameraLens> lenses = new ArrayList<>();
        List<Camera.CameraInfo> infos = new ArrayList<>();
        for (int id = 0; id < count; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            infos.add(info);
            lenses.add(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? CameraLens.Front.INSTANCE : CameraLens.Back.INSTANCE);
        }
        Object lens = lensSelector.invoke(lenses);
        // indexOf finds the first camera with that lens: with back cameras at ids 0 and 2,
        // choosing Back opens id 0. A selector answer that is not in the list, null included,
        // gives -1.
        int id = lenses.indexOf(lens);
        if (id < 0) throw new CameraError("No camera with the selected lens among " + count + " camera(s)");
        CameraDevice device = new CameraDevice(id, (CameraLens) lens, infos.get(id), listener);
        device.open();
        // If choosing or setting the parameters fails, the camera is closed before the error goes
        // on, so no open camera is left that cameraDevice does not hold.
        try {
            device.updateParameters(getCameraParameters(device));
        } catch (RuntimeException e) {
            device.close();
            throw e;
        }
        cameraDevice = device;
        return device;
    }

    public void close() {
        if (cameraDevice != null) cameraDevice.close();
        cameraDevice = null;
    }

    public boolean isOpen() {
        return cameraDevice != null;
    }

    /** The open camera; the camera thread runs the opening before any later work. */
    public CameraDevice awaitCameraDevice() {
        // Throws rather than waiting when nothing is open.
        if (cameraDevice == null) throw new CameraError("The camera is not open");
        return cameraDevice;
    }

    /** The parameters the configuration's selectors choose among what the camera supports. */
    public CameraParameters getCameraParameters(CameraDevice device) {
        CaptureResult c = device.getCapabilities();
        CameraConfiguration f = configuration;
        Camera.Parameters p = device.camera.getParameters();
        Integer exposure = null;
        if (f.exposureCompensation != null) {
            List<Integer> steps = new ArrayList<>();
            // Every whole step from min to max is offered: -12 to 12 gives 25 values, and 0 to 0
            // gives [0].
            for (int i = p.getMinExposureCompensation(); i <= p.getMaxExposureCompensation(); i++) steps.add(i);
            exposure = (Integer) f.exposureCompensation.invoke(steps);
        }
        List<Integer> qualities = new ArrayList<>();
        // Quality choices are always 0 to 100, whatever the camera reports.
        for (int i = 0; i <= 100; i++) qualities.add(i);
        // Each selector's answer is cast to the type CameraParameters takes. An answer of another
        // type throws ClassCastException, which open() handles by closing the camera.
        return new CameraParameters((String) f.flashMode.invoke(c.flashModes), (String) f.focusMode.invoke(c.focusModes),
                (Integer) f.jpegQuality.invoke(qualities), exposure, (int[]) f.previewFpsRange.invoke(c.previewFpsRanges),
                (String) f.antiBandingMode.invoke(c.antiBandingModes), (Size) f.previewResolution.invoke(c.previewResolutions),
                (Size) f.pictureResolution.invoke(c.pictureResolutions));
    }

    public static Object getCameraParametersImpl(Device device, CameraDevice cameraDevice, Continuation<?> continuation) {
        if (cameraDevice == null && continuation instanceof GetCameraParametersContinuation) cameraDevice = ((GetCameraParametersContinuation) continuation).parameters;
        return device.getCameraParameters(cameraDevice);
    }
}
