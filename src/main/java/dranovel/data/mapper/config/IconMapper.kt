/*
 * Converts Icon models to IconDB records and back. Unlike most of the other config mappers, map
 * goes from the model to storage, and reverseMap goes from storage back to the model.
 */
package dranovel.data.mapper.config

import dranovel.data.base.Mapper
import dranovel.data.data.config.dict.Icon
import dranovel.db.data.config.IconDB

class IconMapper : Mapper<Icon, IconDB> {

    override fun map(input: Icon): IconDB {
        return IconDB(
            id = input.id,
            categoryID = input.categoryID,
            name = input.name,
            iconURL = input.iconURL,
            weight = input.weight,
            sort = input.sort
        )
    }

    /**
     * Reading back, a null id throws, while a null categoryID, name or iconURL becomes an empty
     * string. Weight and sort pass through as stored.
     */
    override fun reverseMap(output: IconDB): Icon {
        return Icon(
            id = output.id!!,
            categoryID = output.categoryID ?: "",
            name = output.name ?: "",
            iconURL = output.iconURL ?: "",
            weight = output.weight,
            sort = output.sort
        )
    }
}
