/*
 * Declares Retrofit calls that each send a form-encoded POST to the base URL, with an s query
 * parameter naming the server action. Each call decodes the reply into BaseResponse around a typed
 * payload. The methods are suspend functions, so they must be called from a coroutine, and
 * Retrofit turns each map entry into one form field whose value is converted to a string.
 */
package com.galvevel.mod_main.http.mine

import com.coolbear.commonmodule.network.BaseResponse
import com.galvevel.mod_main.bean.CategoryBean
import com.galvevel.mod_main.bean.FunctionBean
import com.galvevel.mod_main.bean.GameBean
import com.galvevel.mod_main.bean.PageBean
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.entity.UserInfoBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's member, catalog and code calls; each posts the signed parameters as a form.
 */
interface MineApi {
    /**
     * Login and member info both decode their data into UserInfoBean.
     */
    @FormUrlEncoded
    @POST("?s=V1.Member.Login")
    suspend fun memberLogin(@FieldMap map: HashMap<String, Any>): BaseResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("?s=V1.Member.Info")
    suspend fun getMemberInfo(@FieldMap map: HashMap<String, Any>): BaseResponse<UserInfoBean>

    /**
     * The payload is a bare Int rather than a bean.
     */
    @FormUrlEncoded
    @POST("?s=V1.Member.GoldReward")
    suspend fun getGoldReward(@FieldMap map: HashMap<String, Any>): BaseResponse<Int>

    @FormUrlEncoded
    @POST("?s=V1.Member.PersonalInfo")
    suspend fun getPersonalInfo(@FieldMap map: HashMap<String, Any>): BaseResponse<PersonalInfoBean>

    /**
     * The payload type is Any?, so the reply carries no typed data and its data part may be null.
     */
    @FormUrlEncoded
    @POST("?s=V1.Member.Cancel")
    suspend fun cancelAccount(@FieldMap map: HashMap<String, Any>): BaseResponse<Any?>

    /**
     * The three category calls differ only in the s action, and each returns a plain list with no
     * paging.
     */
    @FormUrlEncoded
    @POST("?s=V1.Category.Home")
    suspend fun getHomeCategory(@FieldMap map: HashMap<String, Any>): BaseResponse<List<CategoryBean>>

    @FormUrlEncoded
    @POST("?s=V1.Category.Skin")
    suspend fun getSkinCategory(@FieldMap map: HashMap<String, Any>): BaseResponse<List<CategoryBean>>

    @FormUrlEncoded
    @POST("?s=V1.Category.Tool")
    suspend fun getToolCategory(@FieldMap map: HashMap<String, Any>): BaseResponse<List<CategoryBean>>

    /**
     * These list calls wrap GameBean in PageBean, unlike the category calls, which return bare
     * lists.
     */
    @FormUrlEncoded
    @POST("?s=V1.Game.HomeList")
    suspend fun getHomeIndexList(@FieldMap map: HashMap<String, Any>): BaseResponse<PageBean<GameBean>>

    @FormUrlEncoded
    @POST("?s=V1.Game.SkinList")
    suspend fun getSkinIndexList(@FieldMap map: HashMap<String, Any>): BaseResponse<PageBean<GameBean>>

    @FormUrlEncoded
    @POST("?s=V1.Game.ToolList")
    suspend fun getToolIndexList(@FieldMap map: HashMap<String, Any>): BaseResponse<PageBean<GameBean>>

    /**
     * Returns a plain list of FunctionBean from the Code.List action.
     */
    @FormUrlEncoded
    @POST("?s=V1.Code.List")
    suspend fun getExclusiveCodeList(@FieldMap map: HashMap<String, Any>): BaseResponse<List<FunctionBean>>
}
