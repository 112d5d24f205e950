/*
 * Gives each team colour its wire number and turns numbers back into colours through an
 * EnumAdapter whose default is Unspecifed_Color. Decoding goes through fromValue, so the
 * constructor numbers and the when branches must stay in step.
 */
package org.galdevel.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

// Team colour of galdevel/atak.proto, used by DrawnShape's stroke_color and fill_color.
// Unspecifed_Color must stay at 0, because it is the proto3 default and is never sent.
enum class Team(
  override val `value`: Int,
) : WireEnum {
  Unspecifed_Color(0),
  White(1),
  Yellow(2),
  Orange(3),
  Magenta(4),
  Red(5),
  Maroon(6),
  Purple(7),
  Dark_Blue(8),
  Blue(9),
  Cyan(10),
  Teal(11),
  Green(12),
  Dark_Green(13),
  Brown(14),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Team> = object : EnumAdapter<Team>(
      Team::class,
      Syntax.PROTO_3,
      Unspecifed_Color,
    ) {
      // The adapter hands every lookup to the companion fromValue, so message decoding and direct
      // lookups always agree.
      override fun fromValue(`value`: Int): Team? = Team.fromValue(`value`)
    }

    /**
     * Returns null for any number not listed, including negatives.
     */
    @JvmStatic
    fun fromValue(`value`: Int): Team? = when (value) {
      // Each branch must repeat a constructor number. A constant added without its branch would
      // come back as null when read from the wire.
      0 -> Unspecifed_Color
      1 -> White
      2 -> Yellow
      3 -> Orange
      4 -> Magenta
      5 -> Red
      6 -> Maroon
      7 -> Purple
      8 -> Dark_Blue
      9 -> Blue
      10 -> Cyan
      11 -> Teal
      12 -> Green
      13 -> Dark_Green
      14 -> Brown
      else -> null
    }
  }
}
