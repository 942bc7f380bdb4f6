// Stand-in for the Tencent IM SDK's TIMCallBack: the result of an IM request.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
