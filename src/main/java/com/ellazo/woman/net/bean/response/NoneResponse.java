package com.ellazo.woman.net.bean.response;

/**
 * 不需要返回数据时使用的通用返回，只接收 code 码。
 */
@SuppressWarnings("all")
public class NoneResponse extends BaseResponse<NoneResponse> {
}
