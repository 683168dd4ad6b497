/*
 * Keeps a private preferences map from icon id to icon URL; writing an id again replaces its URL,
 * and edits are applied asynchronously.
 */
package dranovel.data.repository.icons

import android.app.Application
import android.content.Context
import dranovel.data.data.config.dict.Icon

private const val PREFS_NAME = "icons"

class IconCachePreferences(
    private val application: Application
) {
    private val preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun updateOrCreate(icon: Icon){
        preferences.edit().putString(icon.id,icon.iconURL).apply()
    }

    fun getAll(): Map<String,String>{
        // Values are only ever written with putString, so every entry is a string.
        return preferences.all as Map<String, String>
    }

    fun getUrlForId(id:String):String?{
       return preferences.getString(id,null)
    }

    fun deleteById(id:String){
        preferences.edit().remove(id).apply()
    }
}
