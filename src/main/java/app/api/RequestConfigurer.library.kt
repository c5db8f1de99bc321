package app.api

// Branches of the `when (kind)` in RequestConfigurer.invoke (RequestConfigurer.kt), moved here
// verbatim: kinds 2 to 27 and the former else branch, which expect a SchemaBuilder: a schema
// builder's field lambdas merged by kind, over SchemaBuilder, SchemaTypes and ValueType, which
// stand nowhere in the sources. This file stays out of the build.

            // value is passed unchanged to every builder call, so the same name is registered
            // under each type listed.
            2 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB, SchemaTypes.typeB)
            }
            /**
             * Kinds 3 and 4 make the same call as the else branch. Each keeps its own branch, so
             * one can be changed alone.
             */
            3 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
            }
            4 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
            }
            /**
             * Kinds 5, 6 and 23 all add typeB options and nothing else.
             */
            5 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB)
            }
            6 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB)
            }
            7 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB, SchemaTypes.typeB, SchemaTypes.typeB)
            }
            // Adding the same fields twice on purpose depends on how SchemaBuilder treats repeated
            // names; keep the call count unless that is checked.
            8 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeA)
            }
            /**
             * Kind 9 repeats kind 8 exactly, doubled addFields included, so the note above kind 8
             * applies here too.
             */
            9 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeA)
            }
            // setType runs after the fields are added; kinds 16 to 18 keep the same order.
            10 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).setType(ValueType.BOOLEAN)
            }
            /**
             * Four typeB entries in one call. Kind 7 passes three, and kinds 2, 17 and 26 pass
             * two.
             */
            11 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB, SchemaTypes.typeB, SchemaTypes.typeB, SchemaTypes.typeB)
            }
            /**
             * Kinds 12 and 13 are the only option calls with typeC, and kind 14 is the only field
             * call with it.
             */
            12 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB, SchemaTypes.typeC)
            }
            13 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeC)
            }
            14 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB, SchemaTypes.typeC)
            }
            /**
             * Kind 15 is the only branch that adds typeA options with no fields before them.
             */
            15 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeA)
            }
            16 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).setType(ValueType.BOOLEAN)
            }
            17 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB, SchemaTypes.typeB)
                (scope as SchemaBuilder).setType(ValueType.BOOLEAN)
            }
            18 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).setType(ValueType.BOOLEAN)
            }
            // Kinds 19 and 27 do the same thing as the else branch, so removing them would not
            // change behaviour.
            19 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
            }
            /**
             * Kind 20 makes kind 19's call twice. Kind 22 follows the same two calls with one
             * typeB option.
             */
            20 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
            }
            /**
             * Where fields and options are both added, fields come first, as in kinds 8, 9 and 22.
             */
            21 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB)
            }
            22 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB)
            }
            23 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB)
            }
            /**
             * Kinds 24 and 25 make the same call.
             */
            24 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB, SchemaTypes.typeB)
            }
            25 -> {
                (scope as SchemaBuilder).addOptions(value, SchemaTypes.typeB, SchemaTypes.typeB)
            }
            26 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB, SchemaTypes.typeB)
            }
            27 -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
            }
            else -> {
                (scope as SchemaBuilder).addFields(value, SchemaTypes.typeB)
            }
