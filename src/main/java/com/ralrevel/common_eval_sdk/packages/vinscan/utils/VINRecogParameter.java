/*
 * Mutable set of inputs for one VIN recognition pass, filled in by callers through public fields;
 * the constructor only flags the first run.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.hardware.Camera;

import com.ralrevel.common_eval_sdk.config.VinTemplateConfig;

public class VINRecogParameter {


    public boolean islandscape;
    public byte[] data;
    public int selectedTemplateTypePosition;
    public VinTemplateConfig wlci;
    public Camera.Size size;
    public boolean isFirstProgram;
    public int rotation;
    public boolean isTakePic;


    public VINRecogParameter(){
        isFirstProgram = true;
    }


}
