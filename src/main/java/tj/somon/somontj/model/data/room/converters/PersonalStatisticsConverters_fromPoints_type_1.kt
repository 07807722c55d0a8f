/*
 * Captures the full generic type List<PersonalStatisticsPointEntity> so Gson can parse that list
 * with its element type despite erasure.
 */
package tj.somon.somontj.model.data.room.converters

import com.google.gson.reflect.TypeToken
import com.syverix.data.statistic.local.PersonalStatisticsPointEntity

class PersonalStatisticsConverters_fromPoints_type_1 : TypeToken<List<PersonalStatisticsPointEntity>>()
