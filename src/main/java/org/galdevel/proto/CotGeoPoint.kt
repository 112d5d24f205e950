/*
 * Holds one latitude/longitude pair as a proto3 message and supplies the ProtoAdapter that sizes,
 * writes, reads and redacts it. A value goes from the constructor into ADAPTER.encode, with either
 * the forward or the reverse writer, and comes back through decode, which gathers the tag values
 * and builds a new instance. Bytes for tags that decode does not know are kept in unknownFields
 * and written back after the known fields. Those bytes also count in equals and hashCode, so two
 * points with the same coordinates can still differ.
 */
package org.galdevel.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A proto3 message from galdevel/atak.proto: one vertex of a DrawnShape, in degrees times 10^7.
 * Both fields are SINT32 and OMIT_IDENTITY, so a 0 coordinate is never written.
 */
class CotGeoPoint(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "latE7",
    schemaIndex = 0,
  )
  val lat_e7: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lonE7",
    schemaIndex = 1,
  )
  val lon_e7: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CotGeoPoint, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws; to change a field, use copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CotGeoPoint) return false
    // Retained unknown bytes take part in equality, so a point decoded with extra tags is not
    // equal to a freshly built point with the same coordinates.
    if (unknownFields != other.unknownFields) return false
    if (lat_e7 != other.lat_e7) return false
    if (lon_e7 != other.lon_e7) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
    // point whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lat_e7.hashCode()
      result = result * 37 + lon_e7.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both coordinates are printed even when they are 0, and unknownFields never appears in the
   * text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """lat_e7=$lat_e7"""
    result += """lon_e7=$lon_e7"""
    return result.joinToString(prefix = "CotGeoPoint{", separator = ", ", postfix = "}")
  }

  fun copy(
    lat_e7: Int = this.lat_e7,
    lon_e7: Int = this.lon_e7,
    unknownFields: ByteString = this.unknownFields,
  ): CotGeoPoint = CotGeoPoint(lat_e7, lon_e7, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CotGeoPoint> = object : ProtoAdapter<CotGeoPoint>(
      FieldEncoding.LENGTH_DELIMITED, 
      CotGeoPoint::class, 
      "type.googleapis.com/galdevel.CotGeoPoint", 
      Syntax.PROTO_3, 
      null, 
      "galdevel/atak.proto"
    ) {
      // This must count exactly the bytes that encode writes. For lat_e7=1 and lon_e7=-1, zigzag
      // turns the values into 2 and 1, each written as one tag byte plus one value byte, giving 4
      // bytes in total.
      override fun encodedSize(value: CotGeoPoint): Int {
        var size = value.unknownFields.size
        if (value.lat_e7 != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.lat_e7)
        if (value.lon_e7 != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(2, value.lon_e7)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CotGeoPoint) {
        if (value.lat_e7 != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.lat_e7)
        if (value.lon_e7 != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.lon_e7)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields are written in the
      // opposite order (unknown bytes, then tag 2, then tag 1) to produce the same byte order as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CotGeoPoint) {
        writer.writeBytes(value.unknownFields)
        if (value.lon_e7 != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 2, value.lon_e7)
        if (value.lat_e7 != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.lat_e7)
      }

      // Both fields start at 0, so a tag that is absent decodes to 0, just as encode leaves 0 out.
      // If a tag repeats, the last value wins.
      override fun decode(reader: ProtoReader): CotGeoPoint {
        var lat_e7: Int = 0
        var lon_e7: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // SINT32 undoes zigzag. For example, -65 travels as 129, which takes two varint bytes,
            // and decodes back to -65.
            1 -> lat_e7 = ProtoAdapter.SINT32.decode(reader)
            2 -> lon_e7 = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CotGeoPoint(
          lat_e7 = lat_e7,
          lon_e7 = lon_e7,
          unknownFields = unknownFields
        )
      }

      // Redacting keeps both coordinates and drops only the retained unknown bytes.
      override fun redact(value: CotGeoPoint): CotGeoPoint = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization identity of this class.
    private const val serialVersionUID: Long = 0L
  }
}
