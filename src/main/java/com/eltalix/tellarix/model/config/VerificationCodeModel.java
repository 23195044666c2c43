package com.eltalix.tellarix.model.config;

import net.talretra.framework.rx.model.BaseModel;

/**
 * An image verification code: the key the answer is checked under and the image (Base64).
 */
public class VerificationCodeModel extends BaseModel {
    private String uuid;
    private String img;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
