package unnamed

/** Marks a property of an options record that is filled from the JS options object of the same name: Expo's record field. */
typealias ConfigProperty = expo.modules.kotlin.records.Field
