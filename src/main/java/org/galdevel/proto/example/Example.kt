/*
 * Runs a two-vertex DrawnShape through DrawnShape.ADAPTER, giving colours both as Team constants
 * and as packed ARGB integers.
 */
package org.galdevel.proto.example

import org.galdevel.proto.CotGeoPoint
import org.galdevel.proto.DrawnShape
import org.galdevel.proto.Team

// Encodes a small polygon, prints its bytes, then decodes them and compares with the original.
fun main() {
  val shape = DrawnShape(
    kind = DrawnShape.Kind.Kind_Polygon,
    style = DrawnShape.StyleMode.StyleMode_StrokeAndFill,
    stroke_color = Team.Cyan,
    stroke_argb = 0xFF00FFFF.toInt(),
    fill_color = Team.Dark_Blue,
    fill_argb = 0x4000008B,
    vertices = listOf(
      CotGeoPoint(lat_e7 = 389_000_000, lon_e7 = -770_360_000),
      CotGeoPoint(lat_e7 = 389_010_000, lon_e7 = -770_350_000),
    ),
  )
  val bytes = DrawnShape.ADAPTER.encodeByteString(shape)
  println("${bytes.size} bytes: ${bytes.hex()}")
  val decoded = DrawnShape.ADAPTER.decode(bytes)
  println(decoded)
  // This prints true because decode rebuilds every field and neither shape carries unknown bytes.
  println("equals original: ${decoded == shape}")
}
