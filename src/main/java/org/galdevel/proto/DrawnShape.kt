/*
 * Defines the DrawnShape protobuf message and the Kind and StyleMode enums it uses, plus the
 * adapter that turns a shape into wire bytes and back. An instance is immutable and comes from the
 * constructor, copy or ADAPTER.decode. To write, encodedSize fixes the length first, then one of
 * the two encode methods emits the fields. Reading goes through decode, which turns each tag into
 * a field and keeps anything it cannot interpret in unknownFields. equals, hashCode and toString
 * cover the same seventeen fields plus the unknown bytes, so a shape compares and prints the same
 * after a round trip.
 */
package org.galdevel.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A proto3 message from galdevel/atak.proto. Every scalar and enum field is OMIT_IDENTITY, so a
 * value equal to its default (0, false, "", or the 0 enum constant) is never written. On decode, a
 * missing field and a default one are indistinguishable. UINT32 and FIXED32 fields live in a
 * signed Int. For example, stroke_argb 0xFF000000 reads as -16777216, and a uint32 above
 * 2147483647 appears negative.
 */
class DrawnShape(
  @field:WireField(
    tag = 1,
    adapter = "org.galdevel.proto.DrawnShape\$Kind#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val kind: Kind = Kind.Kind_Unspecified,
  @field:WireField(
    tag = 2,
    adapter = "org.galdevel.proto.DrawnShape\$StyleMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val style: StyleMode = StyleMode.StyleMode_Unspecified,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "majorCm",
    schemaIndex = 2,
  )
  val major_cm: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "minorCm",
    schemaIndex = 3,
  )
  val minor_cm: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "angleDeg",
    schemaIndex = 4,
  )
  val angle_deg: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "org.galdevel.proto.Team#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "strokeColor",
    schemaIndex = 5,
  )
  val stroke_color: Team = Team.Unspecifed_Color,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "strokeArgb",
    schemaIndex = 6,
  )
  val stroke_argb: Int = 0,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "strokeWeightX10",
    schemaIndex = 7,
  )
  val stroke_weight_x10: Int = 0,
  @field:WireField(
    tag = 9,
    adapter = "org.galdevel.proto.Team#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fillColor",
    schemaIndex = 8,
  )
  val fill_color: Team = Team.Unspecifed_Color,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fillArgb",
    schemaIndex = 9,
  )
  val fill_argb: Int = 0,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "labelsOn",
    schemaIndex = 10,
  )
  val labels_on: Boolean = false,
  @field:WireField(
    tag = 12,
    adapter = "org.galdevel.proto.CotGeoPoint#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 11,
  )
  val vertices: List<CotGeoPoint> = emptyList(),
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val truncated: Boolean = false,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bullseyeDistanceDm",
    schemaIndex = 13,
  )
  val bullseye_distance_dm: Int = 0,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bullseyeBearingRef",
    schemaIndex = 14,
  )
  val bullseye_bearing_ref: Int = 0,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bullseyeFlags",
    schemaIndex = 15,
  )
  val bullseye_flags: Int = 0,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bullseyeUidRef",
    schemaIndex = 16,
  )
  val bullseye_uid_ref: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DrawnShape, Nothing>(ADAPTER, unknownFields) {
  // Kotlin callers build instances through the constructor or copy; this override only throws and
  // is hidden from Kotlin.
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every field takes part, and so do the retained unknown bytes. Two shapes with identical known
  // fields but different unknownFields are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DrawnShape) return false
    // The unknown bytes are compared before any named field, so a shape decoded from input that
    // carried an extra tag never equals one built by hand.
    if (unknownFields != other.unknownFields) return false
    if (kind != other.kind) return false
    if (style != other.style) return false
    if (major_cm != other.major_cm) return false
    if (minor_cm != other.minor_cm) return false
    if (angle_deg != other.angle_deg) return false
    if (stroke_color != other.stroke_color) return false
    if (stroke_argb != other.stroke_argb) return false
    if (stroke_weight_x10 != other.stroke_weight_x10) return false
    if (fill_color != other.fill_color) return false
    if (fill_argb != other.fill_argb) return false
    if (labels_on != other.labels_on) return false
    // List equality is element by element in order, so the same vertices in a different sequence
    // make the shapes unequal.
    if (vertices != other.vertices) return false
    if (truncated != other.truncated) return false
    if (bullseye_distance_dm != other.bullseye_distance_dm) return false
    if (bullseye_bearing_ref != other.bullseye_bearing_ref) return false
    if (bullseye_flags != other.bullseye_flags) return false
    if (bullseye_uid_ref != other.bullseye_uid_ref) return false
    return true
  }

  // The hash uses the same fields as equals, in the same order, combined by the usual
  // multiply-by-37 chain. It is computed once and then stored.
  override fun hashCode(): Int {
    // The cached hashCode property from Message starts at 0, and 0 means not yet computed. A shape
    // whose real hash happens to be 0 is rehashed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + kind.hashCode()
      result = result * 37 + style.hashCode()
      result = result * 37 + major_cm.hashCode()
      result = result * 37 + minor_cm.hashCode()
      result = result * 37 + angle_deg.hashCode()
      result = result * 37 + stroke_color.hashCode()
      result = result * 37 + stroke_argb.hashCode()
      result = result * 37 + stroke_weight_x10.hashCode()
      result = result * 37 + fill_color.hashCode()
      result = result * 37 + fill_argb.hashCode()
      result = result * 37 + labels_on.hashCode()
      result = result * 37 + vertices.hashCode()
      result = result * 37 + truncated.hashCode()
      result = result * 37 + bullseye_distance_dm.hashCode()
      result = result * 37 + bullseye_bearing_ref.hashCode()
      result = result * 37 + bullseye_flags.hashCode()
      result = result * 37 + bullseye_uid_ref.hashCode()
      // Storing the result is safe because every field is a val, so the hash cannot go stale.
      hashCode = result
    }
    return result
  }

  // Builds a "DrawnShape{kind=..., style=..., ...}" string listing every scalar and enum field,
  // even at its default value.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """kind=$kind"""
    result += """style=$style"""
    result += """major_cm=$major_cm"""
    result += """minor_cm=$minor_cm"""
    result += """angle_deg=$angle_deg"""
    result += """stroke_color=$stroke_color"""
    result += """stroke_argb=$stroke_argb"""
    result += """stroke_weight_x10=$stroke_weight_x10"""
    result += """fill_color=$fill_color"""
    result += """fill_argb=$fill_argb"""
    result += """labels_on=$labels_on"""
    // Only the repeated field is left out when empty; an empty shape prints no vertices entry at
    // all.
    if (vertices.isNotEmpty()) result += """vertices=$vertices"""
    result += """truncated=$truncated"""
    result += """bullseye_distance_dm=$bullseye_distance_dm"""
    result += """bullseye_bearing_ref=$bullseye_bearing_ref"""
    result += """bullseye_flags=$bullseye_flags"""
    // This is the only free-text field, so it goes through sanitize rather than being printed raw.
    result += """bullseye_uid_ref=${sanitize(bullseye_uid_ref)}"""
    return result.joinToString(prefix = "DrawnShape{", separator = ", ", postfix = "}")
  }

  // Returns a new shape that takes every argument not given from this one. For example,
  // copy(truncated = true) keeps all other fields and the unknown bytes unchanged.
  fun copy(
    kind: Kind = this.kind,
    style: StyleMode = this.style,
    major_cm: Int = this.major_cm,
    minor_cm: Int = this.minor_cm,
    angle_deg: Int = this.angle_deg,
    stroke_color: Team = this.stroke_color,
    stroke_argb: Int = this.stroke_argb,
    stroke_weight_x10: Int = this.stroke_weight_x10,
    fill_color: Team = this.fill_color,
    fill_argb: Int = this.fill_argb,
    labels_on: Boolean = this.labels_on,
    vertices: List<CotGeoPoint> = this.vertices,
    truncated: Boolean = this.truncated,
    bullseye_distance_dm: Int = this.bullseye_distance_dm,
    bullseye_bearing_ref: Int = this.bullseye_bearing_ref,
    bullseye_flags: Int = this.bullseye_flags,
    bullseye_uid_ref: String = this.bullseye_uid_ref,
    unknownFields: ByteString = this.unknownFields,
  ): DrawnShape = DrawnShape(kind, style, major_cm, minor_cm, angle_deg,
      stroke_color, stroke_argb, stroke_weight_x10, fill_color, fill_argb,
      labels_on, vertices, truncated, bullseye_distance_dm, bullseye_bearing_ref,
      bullseye_flags, bullseye_uid_ref, unknownFields)

  // Shape type carried in tag 1. The numbers are the wire values, so reordering or renumbering
  // constants changes what old bytes decode to.
  enum class Kind(
    override val `value`: Int,
  ) : WireEnum {
    // The 0 constant is the proto3 identity: a shape of this kind writes no tag 1 at all.
    Kind_Unspecified(0),
    Kind_Circle(1),
    Kind_Rectangle(2),
    Kind_Freeform(3),
    Kind_Telestration(4),
    Kind_Polygon(5),
    Kind_RangingCircle(6),
    Kind_Bullseye(7),
    Kind_Ellipse(8),
    Kind_Vehicle2D(9),
    Kind_Vehicle3D(10),
    ;

    // Exposes the adapter that DrawnShape.ADAPTER uses for tag 1. PROTO_3 plus Kind_Unspecified
    // tells EnumAdapter which constant counts as the omitted default.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Kind> = object : EnumAdapter<Kind>(
        Kind::class,
        Syntax.PROTO_3,
        Kind_Unspecified,
      ) {
        // The adapter delegates the number-to-constant lookup to the static table below. A null
        // result is what makes decode reject an unknown number.
        override fun fromValue(`value`: Int): Kind? = Kind.fromValue(`value`)
      }

      /**
       * Maps a wire number to its constant, or returns null for anything outside 0..10. For
       * example, 7 gives Kind_Bullseye and 11 gives null.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Kind? = when (value) {
        0 -> Kind_Unspecified
        1 -> Kind_Circle
        2 -> Kind_Rectangle
        3 -> Kind_Freeform
        4 -> Kind_Telestration
        5 -> Kind_Polygon
        6 -> Kind_RangingCircle
        7 -> Kind_Bullseye
        8 -> Kind_Ellipse
        9 -> Kind_Vehicle2D
        10 -> Kind_Vehicle3D
        else -> null
      }
    }
  }

  // Drawing mode carried in tag 2, with the same pattern as Kind: wire numbers are fixed and 0 is
  // the omitted default.
  enum class StyleMode(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Shapes left at this value serialize without a tag 2.
     */
    StyleMode_Unspecified(0),
    StyleMode_StrokeOnly(1),
    StyleMode_FillOnly(2),
    StyleMode_StrokeAndFill(3),
    ;

    /**
     * Supplies the tag-2 adapter, with StyleMode_Unspecified as the PROTO_3 identity value.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<StyleMode> = object : EnumAdapter<StyleMode>(
        StyleMode::class,
        Syntax.PROTO_3,
        StyleMode_Unspecified,
      ) {
        // Delegates to fromValue, so numbers above 3 come back as null and are treated as unknown
        // on decode.
        override fun fromValue(`value`: Int): StyleMode? = StyleMode.fromValue(`value`)
      }

      /**
       * Lookup table for the four defined numbers; any other input, negative ones included,
       * returns null.
       */
      @JvmStatic
      fun fromValue(`value`: Int): StyleMode? = when (value) {
        0 -> StyleMode_Unspecified
        1 -> StyleMode_StrokeOnly
        2 -> StyleMode_FillOnly
        3 -> StyleMode_StrokeAndFill
        else -> null
      }
    }
  }

  // Holds the single adapter that every DrawnShape serializes through; the Message constructor
  // receives it as ADAPTER.
  companion object {
    /**
     * LENGTH_DELIMITED is how a DrawnShape is framed when nested in another message. The string
     * arguments give its type URL and source proto path, and the null means the message has no
     * identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DrawnShape> = object : ProtoAdapter<DrawnShape>(
      FieldEncoding.LENGTH_DELIMITED, 
      DrawnShape::class, 
      "type.googleapis.com/galdevel.DrawnShape", 
      Syntax.PROTO_3, 
      null, 
      "galdevel/atak.proto"
    ) {
      // Adds up the exact byte count encode will write, using the same skip-at-default tests so
      // the two agree. For example, Kind_Circle alone gives 2 bytes: a one-byte key for tag 1 plus
      // a one-byte varint 1.
      override fun encodedSize(value: DrawnShape): Int {
        // Unknown bytes are written back verbatim, so their length counts in full.
        var size = value.unknownFields.size
        if (value.kind != Kind.Kind_Unspecified) size += Kind.ADAPTER.encodedSizeWithTag(1, value.kind)
        if (value.style != StyleMode.StyleMode_Unspecified) size += StyleMode.ADAPTER.encodedSizeWithTag(2, value.style)
        if (value.major_cm != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.major_cm)
        if (value.minor_cm != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.minor_cm)
        if (value.angle_deg != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.angle_deg)
        if (value.stroke_color != Team.Unspecifed_Color) size += Team.ADAPTER.encodedSizeWithTag(6, value.stroke_color)
        // A FIXED32 field costs a one-byte key plus exactly 4 bytes whatever its value, so any
        // nonzero ARGB adds 5. A negative UINT32 Int, by contrast, becomes a 5-byte varint.
        if (value.stroke_argb != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(7, value.stroke_argb)
        if (value.stroke_weight_x10 != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.stroke_weight_x10)
        if (value.fill_color != Team.Unspecifed_Color) size += Team.ADAPTER.encodedSizeWithTag(9, value.fill_color)
        if (value.fill_argb != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(10, value.fill_argb)
        if (value.labels_on != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.labels_on)
        // The repeated field has no default test; an empty list contributes 0 bytes, and each
        // vertex adds its own tag 12 and length prefix.
        size += CotGeoPoint.ADAPTER.asRepeated().encodedSizeWithTag(12, value.vertices)
        if (value.truncated != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.truncated)
        if (value.bullseye_distance_dm != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(14, value.bullseye_distance_dm)
        if (value.bullseye_bearing_ref != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(15, value.bullseye_bearing_ref)
        if (value.bullseye_flags != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.bullseye_flags)
        // Tags 16 and above need a two-byte key, since 16 shifted left by 3 is 128. For example, a
        // bullseye_uid_ref of "abc" adds 2 + 1 length byte + 3 = 6 bytes.
        if (value.bullseye_uid_ref != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.bullseye_uid_ref)
        return size
      }

      // Writes fields in ascending tag order, skipping each one that equals its default, then
      // appends the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: DrawnShape) {
        if (value.kind != Kind.Kind_Unspecified) Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
        if (value.style != StyleMode.StyleMode_Unspecified) StyleMode.ADAPTER.encodeWithTag(writer, 2, value.style)
        if (value.major_cm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.major_cm)
        if (value.minor_cm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.minor_cm)
        if (value.angle_deg != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.angle_deg)
        if (value.stroke_color != Team.Unspecifed_Color) Team.ADAPTER.encodeWithTag(writer, 6, value.stroke_color)
        if (value.stroke_argb != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 7, value.stroke_argb)
        if (value.stroke_weight_x10 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.stroke_weight_x10)
        if (value.fill_color != Team.Unspecifed_Color) Team.ADAPTER.encodeWithTag(writer, 9, value.fill_color)
        if (value.fill_argb != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 10, value.fill_argb)
        if (value.labels_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.labels_on)
        CotGeoPoint.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.vertices)
        if (value.truncated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.truncated)
        if (value.bullseye_distance_dm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.bullseye_distance_dm)
        if (value.bullseye_bearing_ref != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.bullseye_bearing_ref)
        if (value.bullseye_flags != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.bullseye_flags)
        if (value.bullseye_uid_ref != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.bullseye_uid_ref)
        // Unknown bytes go last, after all known tags, which matches their position in the reverse
        // encoder's output.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so fields are emitted in descending tag
      // order. The bytes that result are the same ascending layout the forward encoder produces.
      override fun encode(writer: ReverseProtoWriter, value: DrawnShape) {
        // Written first here because in a back-to-front buffer that puts them at the very end of
        // the message.
        writer.writeBytes(value.unknownFields)
        if (value.bullseye_uid_ref != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.bullseye_uid_ref)
        if (value.bullseye_flags != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.bullseye_flags)
        if (value.bullseye_bearing_ref != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 15, value.bullseye_bearing_ref)
        if (value.bullseye_distance_dm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.bullseye_distance_dm)
        if (value.truncated != false) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.truncated)
        // Vertices are passed as the whole list; the repeated adapter handles their order in the
        // reversed buffer itself.
        CotGeoPoint.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.vertices)
        if (value.labels_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.labels_on)
        if (value.fill_argb != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 10, value.fill_argb)
        if (value.fill_color != Team.Unspecifed_Color) Team.ADAPTER.encodeWithTag(writer, 9, value.fill_color)
        if (value.stroke_weight_x10 != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.stroke_weight_x10)
        if (value.stroke_argb != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 7, value.stroke_argb)
        if (value.stroke_color != Team.Unspecifed_Color) Team.ADAPTER.encodeWithTag(writer, 6, value.stroke_color)
        if (value.angle_deg != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.angle_deg)
        if (value.minor_cm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.minor_cm)
        if (value.major_cm != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.major_cm)
        if (value.style != StyleMode.StyleMode_Unspecified) StyleMode.ADAPTER.encodeWithTag(writer, 2, value.style)
        if (value.kind != Kind.Kind_Unspecified) Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
      }

      // Starts every field at its default, overwrites it as matching tags arrive, and collects
      // anything unrecognised. Absent tags therefore leave defaults in place, and an empty input
      // yields a shape equal to DrawnShape().
      override fun decode(reader: ProtoReader): DrawnShape {
        var kind: Kind = Kind.Kind_Unspecified
        var style: StyleMode = StyleMode.StyleMode_Unspecified
        var major_cm: Int = 0
        var minor_cm: Int = 0
        var angle_deg: Int = 0
        var stroke_color: Team = Team.Unspecifed_Color
        var stroke_argb: Int = 0
        var stroke_weight_x10: Int = 0
        var fill_color: Team = Team.Unspecifed_Color
        var fill_argb: Int = 0
        var labels_on: Boolean = false
        // This list is mutable only inside decode and is handed to the constructor once reading
        // ends.
        val vertices = mutableListOf<CotGeoPoint>()
        var truncated: Boolean = false
        var bullseye_distance_dm: Int = 0
        var bullseye_bearing_ref: Int = 0
        var bullseye_flags: Int = 0
        var bullseye_uid_ref: String = ""
        // forEachTag walks each tag until the message ends and returns the bytes buffered by
        // addUnknownField and readUnknownField as the unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant throws EnumConstantNotFoundException. The field then
            // stays at its default and the raw number is kept as a varint under the same tag. For
            // example, kind 42 decodes as Kind_Unspecified yet re-encodes as 42.
            1 -> try { kind = Kind.ADAPTER.decode(reader) }
            catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            2 -> try { style = StyleMode.ADAPTER.decode(reader) }
            catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            // If a scalar tag repeats, the later value overwrites the earlier one, so the last
            // occurrence wins.
            3 -> major_cm = ProtoAdapter.UINT32.decode(reader)
            4 -> minor_cm = ProtoAdapter.UINT32.decode(reader)
            5 -> angle_deg = ProtoAdapter.UINT32.decode(reader)
            6 -> try { stroke_color = Team.ADAPTER.decode(reader) }
            catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            // FIXED32 reads 4 raw bytes into a signed Int; an input of 0xFF000000 becomes
            // -16777216 here.
            7 -> stroke_argb = ProtoAdapter.FIXED32.decode(reader)
            8 -> stroke_weight_x10 = ProtoAdapter.UINT32.decode(reader)
            9 -> try { fill_color = Team.ADAPTER.decode(reader) }
            catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            10 -> fill_argb = ProtoAdapter.FIXED32.decode(reader)
            11 -> labels_on = ProtoAdapter.BOOL.decode(reader)
            // Each tag-12 record appends one vertex rather than replacing, so the list keeps the
            // order in which the vertices arrived.
            12 -> vertices.add(CotGeoPoint.ADAPTER.decode(reader))
            13 -> truncated = ProtoAdapter.BOOL.decode(reader)
            14 -> bullseye_distance_dm = ProtoAdapter.UINT32.decode(reader)
            15 -> bullseye_bearing_ref = ProtoAdapter.UINT32.decode(reader)
            16 -> bullseye_flags = ProtoAdapter.UINT32.decode(reader)
            17 -> bullseye_uid_ref = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Every field is passed by name, so the result does not depend on the constructor's
        // parameter order.
        return DrawnShape(
          kind = kind,
          style = style,
          major_cm = major_cm,
          minor_cm = minor_cm,
          angle_deg = angle_deg,
          stroke_color = stroke_color,
          stroke_argb = stroke_argb,
          stroke_weight_x10 = stroke_weight_x10,
          fill_color = fill_color,
          fill_argb = fill_argb,
          labels_on = labels_on,
          vertices = vertices,
          truncated = truncated,
          bullseye_distance_dm = bullseye_distance_dm,
          bullseye_bearing_ref = bullseye_bearing_ref,
          bullseye_flags = bullseye_flags,
          bullseye_uid_ref = bullseye_uid_ref,
          unknownFields = unknownFields
        )
      }

      // Returns a copy whose vertices are each redacted through the CotGeoPoint adapter and whose
      // unknown bytes are dropped; all other fields are copied unchanged.
      override fun redact(value: DrawnShape): DrawnShape = value.copy(
        vertices = value.vertices.redactElements(CotGeoPoint.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message instances can be serialized with Java serialization; this fixes the stream version
     * at 0L.
     */
    private const val serialVersionUID: Long = 0L
  }
}
