/*
 * Tests DrawnShape and its adapter: exact wire bytes, agreement between the forward and reverse
 * writers, unknown bytes kept at both the message and vertex level, text form, equality and copy,
 * redaction, enum lookup, Java serialization and packing into Any. The shared fixture sets every
 * field to a non-default value and carries unknown bytes both on the message and inside one
 * vertex.
 */
package org.galdevel.proto

import com.squareup.wire.AnyMessage
import com.squareup.wire.ProtoWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DrawnShapeTest {
  /**
   * The second vertex carries its own unknown bytes, so comparisons and redaction can tell nested
   * retained data apart from the outer message's.
   */
  private val full = DrawnShape(
    kind = DrawnShape.Kind.Kind_Bullseye, style = DrawnShape.StyleMode.StyleMode_FillOnly,
    major_cm = 300, minor_cm = 2, angle_deg = 45, stroke_color = Team.Red, stroke_argb = -1,
    stroke_weight_x10 = 15, fill_color = Team.Brown, fill_argb = 7, labels_on = true,
    vertices = listOf(CotGeoPoint(1, 2), CotGeoPoint(-3, -4, "1807".decodeHex())),
    truncated = true, bullseye_distance_dm = 1000, bullseye_bearing_ref = 1, bullseye_flags = 3,
    bullseye_uid_ref = "uid-1", unknownFields = "f00105".decodeHex(),
  )

  @Test fun encodeGivesTheWireBytes() {
    val shape = DrawnShape(
      kind = DrawnShape.Kind.Kind_Circle,
      stroke_argb = 0xFF000000.toInt(),
      vertices = listOf(CotGeoPoint(lat_e7 = 1, lon_e7 = -1), CotGeoPoint(lat_e7 = -1, lon_e7 = -65)),
    )
    val bytes = DrawnShape.ADAPTER.encodeByteString(shape)
    // Fields left at their default are missing from these bytes. The vertex values 1, -1, -1 and
    // -65 are zigzagged to 2, 1, 1 and 129, and only 129 needs two bytes.
    assertEquals("08013d000000ff62040802100162050801108101", bytes.hex())
    assertEquals(shape, DrawnShape.ADAPTER.decode(bytes))
    // With every field at its identity value, nothing at all is written.
    assertEquals(0, DrawnShape.ADAPTER.encode(DrawnShape()).size)

    // The forward ProtoWriter path must give exactly the bytes the reverse-writing
    // encodeByteString gives, and encodedSize must equal their length.
    val forward = Buffer()
    DrawnShape.ADAPTER.encode(ProtoWriter(forward), full)
    val reverse = DrawnShape.ADAPTER.encodeByteString(full)
    assertEquals(reverse, forward.readByteString())
    assertEquals(reverse.size, DrawnShape.ADAPTER.encodedSize(full))
  }

  @Test fun decodeReadsFieldsAndKeepsUnknownOnes() {
    // Vertices that arrive as separate entries with the same tag are appended in the order they
    // are read.
    val shape = DrawnShape.ADAPTER.decode("1002300a620208026202080462021006".decodeHex())
    assertEquals(DrawnShape.StyleMode.StyleMode_FillOnly, shape.style)
    assertEquals(Team.Cyan, shape.stroke_color)
    assertEquals(listOf(CotGeoPoint(lat_e7 = 1), CotGeoPoint(lat_e7 = 2), CotGeoPoint(lon_e7 = 3)), shape.vertices)

    val unknown = "0863f00105".decodeHex()
    // Every byte of this input ends up in unknownFields while kind stays at its default, so
    // re-encoding reproduces the input exactly.
    val withUnknown = DrawnShape.ADAPTER.decode(unknown)
    assertEquals(DrawnShape.Kind.Kind_Unspecified, withUnknown.kind)
    assertEquals(unknown, withUnknown.unknownFields)
    assertEquals(unknown, DrawnShape.ADAPTER.encodeByteString(withUnknown))

    val vertexUnknown = DrawnShape.ADAPTER.decode("620408021807".decodeHex())
    // An unknown tag inside a vertex stays with that vertex instead of moving to the outer
    // message.
    assertEquals("1807".decodeHex(), vertexUnknown.vertices.single().unknownFields)
    assertEquals("620408021807", DrawnShape.ADAPTER.encodeByteString(vertexUnknown).hex())

    // This input is cut off inside a vertex, so decode throws instead of returning a partial
    // shape.
    assertThrows<IOException> { DrawnShape.ADAPTER.decode("62040802".decodeHex()) }
  }

  @Test fun textLeavesOutEmptyVerticesAndSanitizesUid() {
    // An empty vertices list is left out of the text entirely, and commas and braces in string
    // fields are escaped with a backslash.
    val text = DrawnShape(bullseye_uid_ref = "a,{b}").toString()
    assertFalse(text.contains("vertices"))
    assertTrue(text.endsWith("""bullseye_uid_ref=a\,\{b\}}"""), text)
    assertTrue(full.toString().contains("vertices=[CotGeoPoint{lat_e7=1, lon_e7=2}, CotGeoPoint{lat_e7=-3, lon_e7=-4}]"))
  }

  @Test fun equalityAndCopyIncludeUnknownFields() {
    val same = full.copy()
    assertEquals(full, same)
    assertEquals(full.hashCode(), same.hashCode())
    assertNotEquals(full, full.copy(unknownFields = ByteString.EMPTY))
    // This differs from full only by the second vertex's unknown bytes, which still breaks
    // equality.
    assertNotEquals(full, full.copy(vertices = listOf(CotGeoPoint(1, 2), CotGeoPoint(-3, -4))))

    val moved = full.copy(angle_deg = 90)
    assertEquals(90, moved.angle_deg)
    // copy changes only the named fields, so setting the angle back restores equality.
    assertEquals(full, moved.copy(angle_deg = 45))
  }

  @Test fun redactDropsUnknownFieldsOnly() {
    // Redaction also reaches into each vertex and clears its unknown bytes, while every declared
    // field is kept.
    val redacted = DrawnShape.ADAPTER.redact(full)
    assertEquals(ByteString.EMPTY, redacted.unknownFields)
    assertEquals(listOf(CotGeoPoint(1, 2), CotGeoPoint(-3, -4)), redacted.vertices)
    assertEquals(full.copy(vertices = redacted.vertices, unknownFields = ByteString.EMPTY), redacted)
  }

  @Test fun enumLookupRefusesUnlistedNumbers() {
    // 10 is the highest number Kind lists, and StyleMode refuses 4.
    assertEquals(DrawnShape.Kind.Kind_Vehicle3D, DrawnShape.Kind.fromValue(10))
    assertNull(DrawnShape.Kind.fromValue(11))
    assertNull(DrawnShape.Kind.fromValue(-1))
    assertNull(DrawnShape.StyleMode.fromValue(4))
    assertNull(DrawnShape.StyleMode.fromValue(-1))
    assertEquals(Team.Brown, Team.fromValue(14))
    assertNull(Team.fromValue(15))
    assertNull(Team.fromValue(-1))
  }

  @Test fun javaSerializationRoundTrips() {
    val out = ByteArrayOutputStream()
    // The serialized form keeps both the outer and the nested unknown bytes, so the object read
    // back is still equal.
    ObjectOutputStream(out).use { it.writeObject(full) }
    val back = ObjectInputStream(ByteArrayInputStream(out.toByteArray())).use { it.readObject() }
    assertEquals(full, back)
  }

  @Test fun packsInAny() {
    // pack uses the adapter's type URL, so unpacking with a different message's adapter fails on
    // the mismatch.
    val any = AnyMessage.pack(full)
    assertEquals("type.googleapis.com/galdevel.DrawnShape", any.typeUrl)
    assertEquals(full, any.unpack(DrawnShape.ADAPTER))
    assertThrows<IllegalStateException> { any.unpack(CotGeoPoint.ADAPTER) }
  }
}
