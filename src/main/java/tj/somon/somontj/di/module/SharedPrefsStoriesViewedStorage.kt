/*
 * Records viewed story ids as one string set in SharedPreferences. markViewed reads the set, adds
 * the id and writes the set back.
 */
package tj.somon.somontj.di.module

import android.content.SharedPreferences
import androidx.core.content.edit
import com.syverix.stories.data.storage.StoriesViewedStorage

class SharedPrefsStoriesViewedStorage(
    private val prefs: SharedPreferences
) : StoriesViewedStorage {

    override fun markViewed(storyId: String) {
        // The stored set is never mutated. Instead, current + storyId builds a new set, as
        // getStringSet results must not be modified. An id that is already present skips the
        // write.
        val current = getAllViewed()
        if (storyId !in current) {
            prefs.edit {
                putStringSet(KEY_VIEWED_STORY_IDS, current + storyId)
            }
        }
    }

    override fun getAllViewed(): Set<String> {
        return prefs.getStringSet(KEY_VIEWED_STORY_IDS, emptySet()) ?: emptySet()
    }

    companion object {
        private const val KEY_VIEWED_STORY_IDS = "viewed_story_ids"
    }
}
