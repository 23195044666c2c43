/*
 * Carries a command result as two text fields with plain accessors; the delay and the success flag
 * stay strings, so callers must convert or compare them as text.
 */
package com.eltalix.tellarix.model.hard;

import net.talretra.framework.rx.model.BaseModel;

public class CommandResultModel extends BaseModel {
    public String delaySeconds;
    public String isSucc;

    public String getDelaySeconds() {
        return delaySeconds;
    }

    public String getIsSucc() {
        return isSucc;
    }

    public void setDelaySeconds(String delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public void setIsSucc(String isSucc) {
        this.isSucc = isSucc;
    }
}
