package net.talretra.framework.rx.response;

import net.talretra.framework.rx.model.BaseModel;

/**
 * The JSON envelope every backend call answers with:
 *
 * <pre>
 * {
 *   "errCode": 0,          // 0 means the call succeeded; any other number is a failure code
 *   "errDesc": "...",      // message for the user; set on failure, may be empty on success
 *   "data": { ... }        // the payload (object, array, string or number); may be null
 * }
 * </pre>
 *
 * isResponseOK() is true only when errCode is present and 0, so an envelope built locally for a
 * failed call (errDesc set, no errCode) is not OK.
 */
public class CernoHttpCommonResponse<T> extends BaseModel {

    public static final int CODE_OK = 0;

    public Integer errCode;

    public String errDesc;

    public T data;

    public CernoHttpCommonResponse() {
    }

    public boolean isResponseOK() {
        return errCode != null && errCode == CODE_OK;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CernoHttpCommonResponse{errCode=" + errCode + ", errDesc='" + errDesc + "', data=" + data + '}';
    }
}
