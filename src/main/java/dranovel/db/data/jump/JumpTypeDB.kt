package dranovel.db.data.jump

enum class JumpTypeDB {
    // Прыжок записан
    Recorded,

    // Прыжок добавлен вручную
    Manual,

    // Не удалось определить тип прыжка
    Unknown
}
