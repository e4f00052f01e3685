package com.mc.cpyr.module_phrase.db

import androidx.room.RoomDatabase
import com.base.common.app.di.holder.AppComponentHolder
import app.db.dao.PhraseDao
import oo0o0ooO.oooo00.oooo00.oO0oOoOo.O00ooo0O
import StringDecryptor.StringDecryptor.StringDecoder

abstract class PhraseDatabase : RoomDatabase() {
    abstract fun phraseDao(): PhraseDao

    companion object {
        private val databaseLazy: Lazy<PhraseDatabase> = lazy {
            O00ooo0O.oO0oooo0(
                AppComponentHolder.baseAppComponent.BaseDao().applicationContext,
                PhraseDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 106)
            ).run {
                oo0o00O0_3 = StringDecoder.decode(byteArrayOf(), 173)
                ooO000o0 = true
                this.O00ooo0O()
                build()
            }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 127)
        }

        val get: PhraseDatabase
            get() = databaseLazy.value
    }
}
