package com.work.greateducation.beans

/**
 * 描述 人脸结果
 */
data class FaceResultBean(
    val state: Int
)
