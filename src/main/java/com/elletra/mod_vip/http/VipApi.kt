/*
 * Declares the pay endpoints as Retrofit suspend calls. Each call posts its map as form fields to
 * the base URL, with the query parameter s naming the endpoint, and Gson turns the reply into a
 * BaseResponse around that call's bean. Retrofit builds the implementation that VipRepository
 * delegates to.
 */
package com.elletra.mod_vip.http

import com.coolbear.commonmodule.network.BaseResponse
import com.elletra.mod_vip.bean.AlipayBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.bean.UpacpPayBean
import com.elletra.mod_vip.bean.WechatPayBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's pay calls: the pay config, an order per pay method and the order's status.
 */
interface VipApi {
    /**
     * VipCenterViewModel.getPayConfig sends this call signed with ParamUtil.sign only, so it
     * carries no member uid or token.
     */
    @FormUrlEncoded
    @POST("?s=V1.Pay.Config")
    suspend fun getPayConfig(@FieldMap map: HashMap<String, Any>): BaseResponse<PayConfigBean>

    @FormUrlEncoded
    @POST("?s=V1.Pay.Alipay")
    suspend fun alipay(@FieldMap map: HashMap<String, Any>): BaseResponse<AlipayBean>

    @FormUrlEncoded
    @POST("?s=V1.Pay.Wechat")
    suspend fun wechatPay(@FieldMap map: HashMap<String, Any>): BaseResponse<WechatPayBean>

    @FormUrlEncoded
    @POST("?s=V1.Pay.Upacp")
    suspend fun upacpPay(@FieldMap map: HashMap<String, Any>): BaseResponse<UpacpPayBean>

    /**
     * Takes the goods_id from an order response; in the answer's data, status 1 means paid.
     */
    @FormUrlEncoded
    @POST("?s=V1.Pay.OrderStatus")
    suspend fun queryOrderStatus(@FieldMap map: HashMap<String, Any>): BaseResponse<OrderStatusBean>
}
