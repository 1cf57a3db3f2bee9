/*
 * Plain holder for a text, an image string and an int icon id; the constructor sets all three and
 * setters can change them later.
 */
package com.privetor.customcamera.data;

public class LegendInfo {
    private String img;
    private int titleIconId;
    private String text;

    /**
     * Note the parameter order: text first, then image, then icon id, which differs from the field
     * order.
     */
    public LegendInfo(String simple_text, String simple_img, int icon_right_error) {
        this.text = simple_text;
        this.img = simple_img;
        this.titleIconId = icon_right_error;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public int getTitleIconId() {
        return titleIconId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitleIconId(int titleIconId) {
        this.titleIconId = titleIconId;
    }
}
