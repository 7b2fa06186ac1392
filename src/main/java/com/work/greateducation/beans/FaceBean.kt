package com.work.greateducation.beans

import com.google.gson.annotations.SerializedName

/**
 * 描述 人脸识别返回bean
 */
data class FaceBean(
    @SerializedName("BizId")
    val bizId: String,
    @SerializedName("RequestId")
    val requestId: String,
    @SerializedName("VerifyToken")
    val verifyToken: String
)
