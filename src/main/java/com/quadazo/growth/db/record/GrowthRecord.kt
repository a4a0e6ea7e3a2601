/*
 * Defines the Room row for one growth measurement of a baby, linked to baby_info through baby_id.
 * Deleting a BabyInfo row also removes its records because of the cascade, and the index on
 * baby_id serves both lookups by baby and that cascade.
 */
package com.quadazo.growth.db.record

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.quadazo.growth.db.baby.BabyInfo
import com.quadazo.lib.db.basic.BaseEntity

/**
 * 生长记录实体类，对应数据库表 growth_record
 *
 * 用于存储宝宝的生长测量数据（身高、体重、头围）
 */
@Entity(
    tableName = "growth_record",
    foreignKeys = [
        androidx.room.ForeignKey(
            entity = BabyInfo::class,
            parentColumns = ["id"],
            childColumns = ["baby_id"],
            onDelete = androidx.room.ForeignKey.CASCADE
        )
    ],
    indices = [androidx.room.Index(value = ["baby_id"])]
)
/**
 * Height, weight and head circumference are all nullable, so a record may hold any subset of the
 * three measurements.
 */
data class GrowthRecord(
    // 宝宝ID，关联 baby_info，级联删除
    @ColumnInfo(name = "baby_id")
    val babyId: Long,
    /**
     * 身高数据(厘米)
     */
    @ColumnInfo(name = "height")
    val height: Float?,
    /**
     * 体重数据(千克)
     */
    @ColumnInfo(name = "weight")
    val weight: Float?,
    /**
     * 头围数据(厘米)
     */
    @ColumnInfo(name = "head_circumference")
    val headCircumference: Float?,
    // 测量时间（时间戳）
    @ColumnInfo(name = "measure_time")
    val measureTime: Long,
    // 备注信息（可选）
    @ColumnInfo(name = "remark")
    val remark: String? = null
) : BaseEntity()
