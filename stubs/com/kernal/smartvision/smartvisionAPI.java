// Stand-in for the VIN OCR engine's API (com.kernal.smartvision), a device-bound native engine that no
// registry serves; written from the project's callers, it only keeps the template and the image the
// project hands it, so the recognition code around it can run. It checks no key and makes none.
package com.kernal.smartvision;

import java.io.File;

public class smartvisionAPI {
    private String template;
    private String imagePath;

    /** Selects the recognition template, e.g. "SV_ID_VIN_MOBILE"; 0 on success. */
    public int svSetCurrentTemplate(String templateId) {
        template = templateId;
        return templateId == null || templateId.isEmpty() ? -1 : 0;
    }

    /** Loads the image to recognise; 0 when the file exists, -1 otherwise. */
    public int svLoadImageFile(String path, int type) {
        imagePath = path;
        return path != null && new File(path).isFile() ? 0 : -1;
    }
}
