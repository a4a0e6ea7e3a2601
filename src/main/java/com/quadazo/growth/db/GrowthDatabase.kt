/*
 * The app's Room database growth.db: babies, growth records and growth standards. getInstance
 * opens one shared instance; when the file is first created the standards are seeded from
 * res/raw/growth_standard.csv.
 */
package com.quadazo.growth.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.quadazo.growth.R
import com.quadazo.growth.db.baby.BabyInfoDao
import com.quadazo.growth.db.record.GrowthRecordDao
import com.quadazo.growth.db.standard.GrowthStandardDao

abstract class GrowthDatabase : RoomDatabase() {
    abstract fun babyDao(): BabyInfoDao

    abstract fun recordDao(): GrowthRecordDao

    abstract fun standardDao(): GrowthStandardDao

    // Kotlin callers read these two as properties
    val recordDao: GrowthRecordDao get() = recordDao()

    val standardDao: GrowthStandardDao get() = standardDao()

    companion object {
        @Volatile
        private var INSTANCE: GrowthDatabase? = null

        fun getInstance(context: Context): GrowthDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, GrowthDatabase::class.java, "growth.db")
                .addCallback(SeedCallback(context.applicationContext))
                .build()
                .also { INSTANCE = it }
        }
    }

    // Rows of the CSV (header indicator,gender,month,p3..p97) go into tb_growth_standard as bound values
    private class SeedCallback(private val context: Context) : RoomDatabase.Callback() {
        override fun onCreate(connection: SQLiteConnection) {
            val lines = context.resources.openRawResource(R.raw.growth_standard).bufferedReader().readLines()
            connection.prepare("INSERT INTO `tb_growth_standard` (`indicator`,`gender`,`month`,`p3`,`p10`,`p25`,`p50`,`p75`,`p90`,`p97`) VALUES (?,?,?,?,?,?,?,?,?,?)").use { statement ->
                for (line in lines.drop(1).filter { it.isNotBlank() }) {
                    line.trim().split(",").forEachIndexed { i, cell ->
                        when (i) {
                            0, 1 -> statement.bindText(i + 1, cell)
                            2 -> statement.bindLong(i + 1, cell.toLong())
                            else -> statement.bindDouble(i + 1, cell.toDouble())
                        }
                    }
                    statement.step()
                    statement.reset()
                }
            }
        }
    }
}
