// Native side of app.sky.jumpy.gps.JumpyLib.
//
// improvedDataFrom turns a serialized TrackRaw.TrackRawProto into a serialized
// TrackImproved.TrackImprovedProto (one measurement per GPS fix, the opening index and the
// bad-GPS flags); statsForTrack reads such an improved track back and computes the jump's
// statistics. Both read and write the protobuf wire format directly, with the field numbers of
// the generated classes in dranovel/proto, so no protobuf runtime is needed here.
//
// Units follow what the Kotlin side shows: seconds, metres, metres per second and g.

#include <jni.h>

#include <algorithm>
#include <cmath>
#include <cstddef>
#include <cstdint>
#include <cstring>
#include <string>
#include <vector>

namespace {

// Written into every improved track, so a reader can tell which rules made it.
constexpr int kLibVersion = 1;

// JumpyLib.STATUS_OK; any other status comes without a payload.
constexpr int kStatusOk = 0;
constexpr int kStatusUnreadable = 1;
constexpr int kStatusTooFewFixes = 2;

// A track needs this many GPS fixes (with a position) to be improved at all.
constexpr size_t kMinFixes = 10;

// Fix quality: 1 at or below kBestAccuracy metres of horizontal accuracy, falling linearly to 0
// at kWorstAccuracy. A fix with no accuracy (0, as Android reports it) has quality 0.
constexpr double kBestAccuracy = 5.0;
constexpr double kWorstAccuracy = 50.0;
// A fix counts as good from this quality up, i.e. up to 27.5 m of horizontal accuracy.
constexpr double kGoodQuality = 0.5;

// A section's GPS is bad when it has fewer good fixes than kMinSectionGoodFixes, or fewer than
// kMinGoodFixesPerSecond over the section's duration (one good fix per 3 s on average).
constexpr size_t kMinSectionGoodFixes = 3;
constexpr double kMinGoodFixesPerSecond = 1.0 / 3.0;

// Speeds are taken over the fixes within this many seconds either side of a fix (at least the
// neighbours), which evens out the jitter of single fixes.
constexpr double kSpeedHalfWindow = 2.0;
// Free fall is descent at this speed or faster; a canopy or an aircraft stays well below it.
constexpr double kFreefallSpeed = 25.0;
// Steep stretches closer than this in time count as one free fall.
constexpr double kFreefallJoinGap = 3.0;
// Slowing down by more than this (m/s) from one fix-to-fix step to the next marks deployment.
constexpr double kDeploymentSpeedDrop = 1.0;
// The altitude loss that makes the exit is counted in steps of more than this many metres.
constexpr double kExitStep = 0.5;
// Landed: no later measurement lies more than this many metres lower.
constexpr double kLandedBand = 10.0;

// Altitude events within this many seconds of a fix are averaged for its altitude.
constexpr double kAltitudeHalfWindow = 0.5;

constexpr double kEarthRadius = 6371008.8;
constexpr double kPi = 3.14159265358979323846;

// ---------------------------------------------------------------------------------------------
// Protobuf wire format

enum WireType : uint32_t {
  kVarint = 0,
  kFixed64 = 1,
  kLengthDelimited = 2,
  kFixed32 = 5,
};

/**
 * Reads one message's fields in order. Any fault (truncated data, a length past the end, a group
 * or an unknown wire type) clears ok() and ends the reading, so a caller checks ok() once at the
 * end.
 */
class ProtoReader {
 public:
  ProtoReader(const uint8_t* data, size_t size) : p_(data), end_(data + size) {}

  bool ok() const { return ok_; }

  /** Moves to the next field; false at the end of the message or on a fault. */
  bool next(uint32_t* field, uint32_t* wireType) {
    if (!ok_ || p_ == end_) return false;
    uint64_t key = varint();
    if (!ok_) return false;
    *field = static_cast<uint32_t>(key >> 3);
    *wireType = static_cast<uint32_t>(key & 7);
    if (*field == 0) return fail();
    return true;
  }

  uint64_t varint() {
    uint64_t value = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      if (p_ == end_) return fail(), 0;
      uint8_t byte = *p_++;
      value |= static_cast<uint64_t>(byte & 0x7f) << shift;
      if ((byte & 0x80) == 0) return value;
    }
    return fail(), 0;
  }

  /** Reads a double of a field whose wire type is given; another wire type is skipped as 0. */
  double readDouble(uint32_t wireType) {
    if (wireType != kFixed64) return skip(wireType), 0.0;
    uint64_t bits = fixed(8);
    double value;
    std::memcpy(&value, &bits, sizeof value);
    return value;
  }

  float readFloat(uint32_t wireType) {
    if (wireType != kFixed32) return skip(wireType), 0.0f;
    uint32_t bits = static_cast<uint32_t>(fixed(4));
    float value;
    std::memcpy(&value, &bits, sizeof value);
    return value;
  }

  /** int32 and enum values: a negative number arrives as a 10-byte varint, cut to 32 bits. */
  int32_t readInt32(uint32_t wireType) {
    if (wireType != kVarint) return skip(wireType), 0;
    return static_cast<int32_t>(static_cast<uint32_t>(varint()));
  }

  bool readBool(uint32_t wireType) {
    if (wireType != kVarint) return skip(wireType), false;
    return varint() != 0;
  }

  /** A nested message as its own reader; on a fault the returned reader is empty. */
  ProtoReader readMessage(uint32_t wireType) {
    const uint8_t* start = nullptr;
    size_t size = 0;
    if (wireType != kLengthDelimited) {
      skip(wireType);
    } else {
      size = length();
      start = p_;
      if (ok_) p_ += size;
    }
    if (!ok_ || start == nullptr) return ProtoReader(p_, 0);
    return ProtoReader(start, size);
  }

  void skip(uint32_t wireType) {
    switch (wireType) {
      case kVarint: varint(); break;
      case kFixed64: fixed(8); break;
      case kFixed32: fixed(4); break;
      case kLengthDelimited: {
        size_t size = length();
        if (ok_) p_ += size;
        break;
      }
      default: fail(); break;  // groups (3, 4) are not used by these messages
    }
  }

 private:
  bool fail() {
    ok_ = false;
    return false;
  }

  size_t length() {
    uint64_t size = varint();
    if (!ok_) return 0;
    if (size > static_cast<uint64_t>(end_ - p_)) return fail(), 0;
    return static_cast<size_t>(size);
  }

  /** Little-endian, whatever this machine's byte order. */
  uint64_t fixed(int bytes) {
    if (end_ - p_ < bytes) return fail(), 0;
    uint64_t value = 0;
    for (int i = 0; i < bytes; ++i) value |= static_cast<uint64_t>(p_[i]) << (8 * i);
    p_ += bytes;
    return value;
  }

  const uint8_t* p_;
  const uint8_t* end_;
  bool ok_ = true;
};

/**
 * Writes fields as the generated Java classes do: a scalar equal to zero (or false) is left
 * out, so the Java side reads back the same message.
 */
class ProtoWriter {
 public:
  const std::vector<uint8_t>& bytes() const { return buffer_; }

  void writeDouble(uint32_t field, double value) {
    if (value == 0.0) return;  // -0.0 too; NaN is written
    uint64_t bits;
    std::memcpy(&bits, &value, sizeof bits);
    key(field, kFixed64);
    fixed(bits, 8);
  }

  void writeFloat(uint32_t field, float value) {
    if (value == 0.0f) return;
    uint32_t bits;
    std::memcpy(&bits, &value, sizeof bits);
    key(field, kFixed32);
    fixed(bits, 4);
  }

  /** A negative int32 goes out sign-extended to 64 bits, as protobuf's writeInt32 does. */
  void writeInt32(uint32_t field, int32_t value) {
    if (value == 0) return;
    key(field, kVarint);
    varint(static_cast<uint64_t>(static_cast<int64_t>(value)));
  }

  void writeBool(uint32_t field, bool value) {
    if (!value) return;
    key(field, kVarint);
    varint(1);
  }

  void writeString(uint32_t field, const std::string& value) {
    if (value.empty()) return;
    key(field, kLengthDelimited);
    varint(value.size());
    buffer_.insert(buffer_.end(), value.begin(), value.end());
  }

  /** Repeated and message fields are written even when empty. */
  void writeMessage(uint32_t field, const ProtoWriter& message) {
    key(field, kLengthDelimited);
    varint(message.buffer_.size());
    buffer_.insert(buffer_.end(), message.buffer_.begin(), message.buffer_.end());
  }

  void writeEnum(uint32_t field, int32_t value) { writeInt32(field, value); }

 private:
  void key(uint32_t field, uint32_t wireType) { varint((static_cast<uint64_t>(field) << 3) | wireType); }

  void varint(uint64_t value) {
    while (value >= 0x80) {
      buffer_.push_back(static_cast<uint8_t>(value | 0x80));
      value >>= 7;
    }
    buffer_.push_back(static_cast<uint8_t>(value));
  }

  void fixed(uint64_t value, int bytes) {
    for (int i = 0; i < bytes; ++i) buffer_.push_back(static_cast<uint8_t>(value >> (8 * i)));
  }

  std::vector<uint8_t> buffer_;
};

// ---------------------------------------------------------------------------------------------
// Raw track (TrackRaw.java)

// TrackRawEvent.EventType numbers.
constexpr int32_t kEventAltitude = 0;
constexpr int32_t kEventGps = 1;
constexpr int32_t kEventMotion = 2;

// eventDate is in seconds (Unix time with a fraction) in every event type.
struct GpsFix {
  double time = 0, lat = 0, lon = 0, altitude = 0, horizontalAccuracy = 0;
};

/** altitude is the recorder's height above its first barometer reading, in metres. */
struct AltitudeSample {
  double time = 0, altitude = 0;
};

/** g is the load the phone felt: |linear acceleration + gravity|, both recorded in g. */
struct MotionSample {
  double time = 0, g = 0;
};

struct RawTrack {
  std::vector<GpsFix> gps;
  std::vector<AltitudeSample> altitude;
  std::vector<MotionSample> motion;
};

/** TrackRawEventGPS: 1 eventDate, 5 horizontalAccuracy, 6 lon, 7 lat, 8 altitude (doubles). */
GpsFix readGpsEvent(ProtoReader reader) {
  GpsFix fix;
  uint32_t field, wireType;
  while (reader.next(&field, &wireType)) {
    switch (field) {
      case 1: fix.time = reader.readDouble(wireType); break;
      case 5: fix.horizontalAccuracy = reader.readDouble(wireType); break;
      case 6: fix.lon = reader.readDouble(wireType); break;
      case 7: fix.lat = reader.readDouble(wireType); break;
      case 8: fix.altitude = reader.readDouble(wireType); break;
      default: reader.skip(wireType); break;  // 2 course, 3 speed, 4 verticalAccuracy
    }
  }
  return fix;
}

/**
 * TrackRawEventAltitude: 1 eventDate, 2 pressure (hPa), 3 altitude. The recorder already turned
 * the pressure into altitude (SensorManager.getAltitude against its first reading), so the
 * altitude is used as stored and the pressure is not needed.
 */
AltitudeSample readAltitudeEvent(ProtoReader reader) {
  AltitudeSample sample;
  uint32_t field, wireType;
  while (reader.next(&field, &wireType)) {
    switch (field) {
      case 1: sample.time = reader.readDouble(wireType); break;
      case 3: sample.altitude = reader.readDouble(wireType); break;
      default: reader.skip(wireType); break;
    }
  }
  return sample;
}

/** TrackRawEventMotion: 1 eventDate, 2-4 acceleration X/Y/Z, 5-7 gravity X/Y/Z (all in g). */
MotionSample readMotionEvent(ProtoReader reader) {
  double time = 0, acceleration[3] = {0, 0, 0}, gravity[3] = {0, 0, 0};
  uint32_t field, wireType;
  while (reader.next(&field, &wireType)) {
    if (field == 1) {
      time = reader.readDouble(wireType);
    } else if (field >= 2 && field <= 4) {
      acceleration[field - 2] = reader.readDouble(wireType);
    } else if (field >= 5 && field <= 7) {
      gravity[field - 5] = reader.readDouble(wireType);
    } else {
      reader.skip(wireType);
    }
  }
  double x = acceleration[0] + gravity[0];
  double y = acceleration[1] + gravity[1];
  double z = acceleration[2] + gravity[2];
  MotionSample sample;
  sample.time = time;
  sample.g = std::sqrt(x * x + y * y + z * z);
  return sample;
}

/**
 * TrackRawProto: 1 repeated TrackRawEvent; fields 2-7 describe the device and are not needed.
 * TrackRawEvent: 1 type, 2 altitudeEvent, 3 gpsEvent, 4 motionEvent. The type decides which
 * sub-message is read; a missing sub-message reads as all zeros, as in Java.
 */
bool readRawTrack(const uint8_t* data, size_t size, RawTrack* track) {
  ProtoReader reader(data, size);
  uint32_t field, wireType;
  while (reader.next(&field, &wireType)) {
    if (field != 1) {
      reader.skip(wireType);
      continue;
    }
    ProtoReader event = reader.readMessage(wireType);
    int32_t type = kEventAltitude;
    ProtoReader altitude(data, 0), gps(data, 0), motion(data, 0);
    uint32_t eventField, eventWireType;
    while (event.next(&eventField, &eventWireType)) {
      switch (eventField) {
        case 1: type = event.readInt32(eventWireType); break;
        case 2: altitude = event.readMessage(eventWireType); break;
        case 3: gps = event.readMessage(eventWireType); break;
        case 4: motion = event.readMessage(eventWireType); break;
        default: event.skip(eventWireType); break;
      }
    }
    if (!event.ok()) return false;
    switch (type) {
      case kEventAltitude: track->altitude.push_back(readAltitudeEvent(altitude)); break;
      case kEventGps: track->gps.push_back(readGpsEvent(gps)); break;
      case kEventMotion: track->motion.push_back(readMotionEvent(motion)); break;
      default: break;  // a type this library does not know
    }
    if (!altitude.ok() || !gps.ok() || !motion.ok()) return false;
  }
  return reader.ok();
}

// ---------------------------------------------------------------------------------------------
// Improved track (TrackImproved.java)

struct Measurement {
  double time = 0, lat = 0, lon = 0, altitude = 0;
  float quality = 0, gForce = 0;
};

struct ImprovedTrack {
  int32_t libVersion = 0;
  std::vector<Measurement> measurements;
  bool badFreefallGps = false;
  bool badCanopyGps = false;
  int32_t openingIndex = 0;
};

/**
 * TrackImprovedProto: 1 libVersion, 2 repeated fields (not written: nothing reads it),
 * 3 repeated measurements, 4 badFreefallGPS, 5 badCanopyGPS, 6 openingIndex.
 * TrackImprovedMeasurementProto: 1 timestamp, 2 latitude, 3 longitude, 4 altitude (doubles),
 * 5 quality, 6 gForce (floats).
 */
std::vector<uint8_t> writeImprovedTrack(const ImprovedTrack& track) {
  ProtoWriter writer;
  writer.writeInt32(1, track.libVersion);
  for (const Measurement& m : track.measurements) {
    ProtoWriter measurement;
    measurement.writeDouble(1, m.time);
    measurement.writeDouble(2, m.lat);
    measurement.writeDouble(3, m.lon);
    measurement.writeDouble(4, m.altitude);
    measurement.writeFloat(5, m.quality);
    measurement.writeFloat(6, m.gForce);
    writer.writeMessage(3, measurement);
  }
  writer.writeBool(4, track.badFreefallGps);
  writer.writeBool(5, track.badCanopyGps);
  writer.writeInt32(6, track.openingIndex);
  return writer.bytes();
}

bool readImprovedTrack(const uint8_t* data, size_t size, ImprovedTrack* track) {
  ProtoReader reader(data, size);
  uint32_t field, wireType;
  while (reader.next(&field, &wireType)) {
    switch (field) {
      case 1: track->libVersion = reader.readInt32(wireType); break;
      case 3: {
        ProtoReader measurement = reader.readMessage(wireType);
        Measurement m;
        uint32_t mField, mWireType;
        while (measurement.next(&mField, &mWireType)) {
          switch (mField) {
            case 1: m.time = measurement.readDouble(mWireType); break;
            case 2: m.lat = measurement.readDouble(mWireType); break;
            case 3: m.lon = measurement.readDouble(mWireType); break;
            case 4: m.altitude = measurement.readDouble(mWireType); break;
            case 5: m.quality = measurement.readFloat(mWireType); break;
            case 6: m.gForce = measurement.readFloat(mWireType); break;
            default: measurement.skip(mWireType); break;
          }
        }
        if (!measurement.ok()) return false;
        track->measurements.push_back(m);
        break;
      }
      case 4: track->badFreefallGps = reader.readBool(wireType); break;
      case 5: track->badCanopyGps = reader.readBool(wireType); break;
      case 6: track->openingIndex = reader.readInt32(wireType); break;
      default: reader.skip(wireType); break;
    }
  }
  return reader.ok();
}

// ---------------------------------------------------------------------------------------------
// Track analysis, shared by both functions so the stats see the same phases the improvement saw

double toRadians(double degrees) { return degrees * kPi / 180.0; }

/** Great-circle (haversine) distance in metres. */
double greatCircleDistance(const Measurement& a, const Measurement& b) {
  double lat1 = toRadians(a.lat), lat2 = toRadians(b.lat);
  double dLat = lat2 - lat1, dLon = toRadians(b.lon - a.lon);
  double h = std::sin(dLat / 2) * std::sin(dLat / 2) +
             std::cos(lat1) * std::cos(lat2) * std::sin(dLon / 2) * std::sin(dLon / 2);
  return 2 * kEarthRadius * std::asin(std::sqrt(std::min(1.0, h)));
}

bool isGood(const Measurement& m) { return m.quality >= kGoodQuality; }

/**
 * The window of indices[position] within kSpeedHalfWindow seconds either side, kept inside
 * indices and widened to the neighbours when no other point falls inside. False when there is
 * no other point at all.
 */
bool speedWindow(const std::vector<Measurement>& ms, const std::vector<size_t>& indices,
                 size_t position, size_t* first, size_t* last) {
  double time = ms[indices[position]].time;
  size_t j = position, k = position;
  while (j > 0 && time - ms[indices[j - 1]].time <= kSpeedHalfWindow) --j;
  while (k + 1 < indices.size() && ms[indices[k + 1]].time - time <= kSpeedHalfWindow) ++k;
  if (j == position && position > 0) --j;
  if (k == position && position + 1 < indices.size()) ++k;
  if (j == k || ms[indices[k]].time <= ms[indices[j]].time) return false;
  *first = indices[j];
  *last = indices[k];
  return true;
}

/** Descent speed (positive downwards, m/s) at indices[position]. */
double verticalSpeed(const std::vector<Measurement>& ms, const std::vector<size_t>& indices,
                     size_t position) {
  size_t a, b;
  if (!speedWindow(ms, indices, position, &a, &b)) return 0;
  return (ms[a].altitude - ms[b].altitude) / (ms[b].time - ms[a].time);
}

/** Ground speed (m/s) at indices[position]. */
double horizontalSpeed(const std::vector<Measurement>& ms, const std::vector<size_t>& indices,
                       size_t position) {
  size_t a, b;
  if (!speedWindow(ms, indices, position, &a, &b)) return 0;
  return greatCircleDistance(ms[a], ms[b]) / (ms[b].time - ms[a].time);
}

std::vector<size_t> indexRange(size_t first, size_t last) {
  std::vector<size_t> indices;
  for (size_t i = first; i <= last; ++i) indices.push_back(i);
  return indices;
}

/** Descent speed (m/s) from measurement i to the next one. */
double segmentSpeed(const std::vector<Measurement>& ms, size_t i) {
  return (ms[i].altitude - ms[i + 1].altitude) / (ms[i + 1].time - ms[i].time);
}

/**
 * The opening: the deployment at the end of the longest steep descent (kFreefallSpeed or faster,
 * stretches less than kFreefallJoinGap apart joined). From the first measurement after that
 * stretch it steps back while the descent before a measurement is more than
 * kDeploymentSpeedDrop faster than after it, i.e. to where the slowing down began. Without any
 * steep descent the highest measurement stands in, so free fall is empty.
 */
size_t findOpening(const std::vector<Measurement>& ms) {
  std::vector<size_t> all = indexRange(0, ms.size() - 1);
  bool inRun = false, found = false;
  size_t runStart = 0, runEnd = 0, bestStart = 0, bestEnd = 0;
  for (size_t i = 0; i < ms.size(); ++i) {
    if (verticalSpeed(ms, all, i) < kFreefallSpeed) continue;
    if (!inRun || ms[i].time - ms[runEnd].time > kFreefallJoinGap) runStart = i;
    inRun = true;
    runEnd = i;
    if (!found || ms[runEnd].time - ms[runStart].time > ms[bestEnd].time - ms[bestStart].time) {
      bestStart = runStart;
      bestEnd = runEnd;
      found = true;
    }
  }
  if (!found) {
    size_t highest = 0;
    for (size_t i = 1; i < ms.size(); ++i) {
      if (ms[i].altitude > ms[highest].altitude) highest = i;
    }
    return highest;
  }
  size_t opening = std::min(bestEnd + 1, ms.size() - 1);
  while (opening >= 2 && opening > bestStart &&
         segmentSpeed(ms, opening - 2) > segmentSpeed(ms, opening - 1) + kDeploymentSpeedDrop) {
    --opening;
  }
  return opening;
}

/**
 * The exit: the start of the unbroken altitude loss that ends at the opening, each step back
 * more than kExitStep higher, so the noise of level flight does not carry it back further.
 */
size_t findExit(const std::vector<Measurement>& ms, size_t opening) {
  size_t exit = opening;
  while (exit > 0 && ms[exit - 1].altitude > ms[exit].altitude + kExitStep) --exit;
  return exit;
}

/**
 * The landing: the first measurement from the opening on with no later one more than
 * kLandedBand lower. A track that ends under canopy lands at its last measurement.
 */
size_t findLanding(const std::vector<Measurement>& ms, size_t opening) {
  std::vector<double> lowestFrom(ms.size());
  double lowest = ms.back().altitude;
  for (size_t i = ms.size(); i-- > 0;) {
    lowest = std::min(lowest, ms[i].altitude);
    lowestFrom[i] = lowest;
  }
  size_t landing = opening;
  while (landing + 1 < ms.size() && ms[landing].altitude - lowestFrom[landing] > kLandedBand) {
    ++landing;
  }
  return landing;
}

/** Too few good fixes in [first, last], by count or by rate over its duration. */
bool isBadGps(const std::vector<Measurement>& ms, size_t first, size_t last) {
  size_t good = 0;
  for (size_t i = first; i <= last; ++i) good += isGood(ms[i]) ? 1 : 0;
  double duration = ms[last].time - ms[first].time;
  return good < kMinSectionGoodFixes || good < duration * kMinGoodFixesPerSecond;
}

// ---------------------------------------------------------------------------------------------
// improvedDataFrom

float qualityFromAccuracy(double horizontalAccuracy) {
  if (horizontalAccuracy <= 0) return 0;
  double quality = (kWorstAccuracy - horizontalAccuracy) / (kWorstAccuracy - kBestAccuracy);
  return static_cast<float>(std::max(0.0, std::min(1.0, quality)));
}

/**
 * Barometric altitude at a time: the mean of the samples within kAltitudeHalfWindow, else the
 * line between the samples either side, else the nearest sample.
 */
double altitudeAt(const std::vector<AltitudeSample>& samples, double time) {
  auto byTime = [](const AltitudeSample& s, double t) { return s.time < t; };
  auto from = std::lower_bound(samples.begin(), samples.end(), time - kAltitudeHalfWindow, byTime);
  double sum = 0;
  int count = 0;
  for (auto it = from; it != samples.end() && it->time <= time + kAltitudeHalfWindow; ++it) {
    sum += it->altitude;
    ++count;
  }
  if (count > 0) return sum / count;
  auto after = std::lower_bound(samples.begin(), samples.end(), time, byTime);
  if (after == samples.begin()) return after->altitude;
  if (after == samples.end()) return samples.back().altitude;
  auto before = after - 1;
  double share = (time - before->time) / (after->time - before->time);
  return before->altitude + share * (after->altitude - before->altitude);
}

/** The highest load among the motion samples in [from, to). */
float maxLoad(const std::vector<MotionSample>& samples, double from, double to) {
  auto it = std::lower_bound(samples.begin(), samples.end(), from,
                             [](const MotionSample& s, double t) { return s.time < t; });
  double load = 0;
  for (; it != samples.end() && it->time < to; ++it) load = std::max(load, it->g);
  return static_cast<float>(load);
}

/**
 * One measurement per GPS fix with a position, in time order (a repeated time is dropped).
 * Altitude comes from the barometer when the track has altitude events (height above the
 * recording's first reading); else from GPS, made relative to the last good fix, which the
 * recorder's crop leaves on the ground after landing. gForce is the highest load between the
 * midpoints to the neighbouring fixes (1 s either side at the track's ends).
 */
int improve(RawTrack raw, ImprovedTrack* track) {
  auto byTime = [](const auto& a, const auto& b) { return a.time < b.time; };
  std::stable_sort(raw.gps.begin(), raw.gps.end(), byTime);
  std::stable_sort(raw.altitude.begin(), raw.altitude.end(), byTime);
  std::stable_sort(raw.motion.begin(), raw.motion.end(), byTime);

  std::vector<GpsFix> fixes;
  for (const GpsFix& fix : raw.gps) {
    if (fix.lat == 0 && fix.lon == 0) continue;
    if (!fixes.empty() && fix.time <= fixes.back().time) continue;
    fixes.push_back(fix);
  }
  if (fixes.size() < kMinFixes) return kStatusTooFewFixes;

  std::vector<Measurement>& ms = track->measurements;
  for (const GpsFix& fix : fixes) {
    Measurement m;
    m.time = fix.time;
    m.lat = fix.lat;
    m.lon = fix.lon;
    m.altitude = raw.altitude.empty() ? fix.altitude : altitudeAt(raw.altitude, fix.time);
    m.quality = qualityFromAccuracy(fix.horizontalAccuracy);
    ms.push_back(m);
  }
  if (raw.altitude.empty()) {
    double ground = ms.back().altitude;
    for (size_t i = ms.size(); i-- > 0;) {
      if (isGood(ms[i])) {
        ground = ms[i].altitude;
        break;
      }
    }
    for (Measurement& m : ms) m.altitude -= ground;
  }
  for (size_t i = 0; i < ms.size(); ++i) {
    double from = i > 0 ? (ms[i - 1].time + ms[i].time) / 2 : ms[i].time - 1;
    double to = i + 1 < ms.size() ? (ms[i].time + ms[i + 1].time) / 2 : ms[i].time + 1;
    ms[i].gForce = maxLoad(raw.motion, from, to);
  }

  size_t opening = findOpening(ms);
  size_t exit = findExit(ms, opening);
  size_t landing = findLanding(ms, opening);
  track->libVersion = kLibVersion;
  track->openingIndex = static_cast<int32_t>(opening);
  track->badFreefallGps = isBadGps(ms, exit, opening);
  track->badCanopyGps = isBadGps(ms, opening, landing);
  return kStatusOk;
}

// ---------------------------------------------------------------------------------------------
// statsForTrack

struct SectionStats {
  double time = 0, maxVerticalSpeed = 0, maxHorizontalSpeed = 0, horizontalPathLength = 0,
         horizontalDistance = 0, maxG = 0;
};

struct Stats {
  double exitAltitude = 0, openAltitude = 0;
  SectionStats freeFall, canopy;
};

/**
 * Statistics of [first, last]. Vertical speeds are taken over [verticalFirst, last] and loads
 * over [first, loadLast], so neither section takes in the other's part of the deployment. Horizontal values
 * use the good fixes only and stay 0 when the section's GPS is flagged bad, which the details
 * screen shows as missing. A section of one measurement has all zeros.
 */
SectionStats sectionStats(const std::vector<Measurement>& ms, size_t first, size_t last,
                          size_t verticalFirst, size_t loadLast, bool badGps) {
  SectionStats stats;
  if (first == last) return stats;
  stats.time = ms[last].time - ms[first].time;
  std::vector<size_t> vertical = indexRange(verticalFirst, last);
  for (size_t p = 0; p < vertical.size(); ++p) {
    stats.maxVerticalSpeed = std::max(stats.maxVerticalSpeed, verticalSpeed(ms, vertical, p));
  }
  for (size_t i = first; i <= loadLast; ++i) {
    stats.maxG = std::max(stats.maxG, static_cast<double>(ms[i].gForce));
  }
  std::vector<size_t> all = indexRange(first, last);
  if (badGps) return stats;
  std::vector<size_t> good;
  for (size_t i : all) {
    if (isGood(ms[i])) good.push_back(i);
  }
  if (good.size() < 2) return stats;
  for (size_t p = 0; p < good.size(); ++p) {
    stats.maxHorizontalSpeed = std::max(stats.maxHorizontalSpeed, horizontalSpeed(ms, good, p));
    if (p > 0) stats.horizontalPathLength += greatCircleDistance(ms[good[p - 1]], ms[good[p]]);
  }
  stats.horizontalDistance = greatCircleDistance(ms[good.front()], ms[good.back()]);
  return stats;
}

/**
 * Free fall runs from the exit to the opening, canopy from the opening to the landing. The
 * opening's own load (the opening shock) counts for the canopy, and the canopy's vertical speed
 * counts once the slowing down of the deployment is over (the same kDeploymentSpeedDrop rule
 * that found the opening, walked forwards).
 */
int computeStats(const ImprovedTrack& track, Stats* stats) {
  const std::vector<Measurement>& ms = track.measurements;
  if (ms.empty() || track.openingIndex < 0 ||
      static_cast<size_t>(track.openingIndex) >= ms.size()) {
    return kStatusUnreadable;
  }
  size_t opening = static_cast<size_t>(track.openingIndex);
  size_t exit = findExit(ms, opening);
  size_t landing = findLanding(ms, opening);
  size_t flying = opening;
  while (flying + 2 <= landing &&
         segmentSpeed(ms, flying) > segmentSpeed(ms, flying + 1) + kDeploymentSpeedDrop) {
    ++flying;
  }

  stats->exitAltitude = ms[exit].altitude;
  stats->openAltitude = ms[opening].altitude;
  stats->freeFall = sectionStats(ms, exit, opening, exit, opening - (opening > exit ? 1 : 0),
                                 track.badFreefallGps);
  stats->canopy = sectionStats(ms, opening, landing, flying, landing,
                               track.badCanopyGps);
  return kStatusOk;
}

// ---------------------------------------------------------------------------------------------
// JNI glue

std::vector<uint8_t> bytesOf(JNIEnv* env, jbyteArray array) {
  std::vector<uint8_t> bytes;
  if (array == nullptr) return bytes;
  jsize size = env->GetArrayLength(array);
  bytes.resize(static_cast<size_t>(size));
  if (size > 0) env->GetByteArrayRegion(array, 0, size, reinterpret_cast<jbyte*>(bytes.data()));
  return bytes;
}

/** ByteArrayResult(status: Int, result: ByteArray?) */
jobject byteArrayResult(JNIEnv* env, int status, const std::vector<uint8_t>* result) {
  jclass type = env->FindClass("app/sky/jumpy/gps/data/ByteArrayResult");
  if (type == nullptr) return nullptr;
  jmethodID constructor = env->GetMethodID(type, "<init>", "(I[B)V");
  if (constructor == nullptr) return nullptr;
  jbyteArray array = nullptr;
  if (result != nullptr) {
    array = env->NewByteArray(static_cast<jsize>(result->size()));
    if (array == nullptr) return nullptr;
    env->SetByteArrayRegion(array, 0, static_cast<jsize>(result->size()),
                            reinterpret_cast<const jbyte*>(result->data()));
  }
  return env->NewObject(type, constructor, static_cast<jint>(status), array);
}

/** JumpSectionStats(time, maxVerticalSpeed, maxHorizontalSpeed, horizontalPathLength,
 *  horizontalDistance, maxG), all Double. */
jobject sectionStatsObject(JNIEnv* env, const SectionStats& s) {
  jclass type = env->FindClass("app/sky/jumpy/gps/stats/JumpSectionStats");
  if (type == nullptr) return nullptr;
  jmethodID constructor = env->GetMethodID(type, "<init>", "(DDDDDD)V");
  if (constructor == nullptr) return nullptr;
  return env->NewObject(type, constructor, s.time, s.maxVerticalSpeed, s.maxHorizontalSpeed,
                        s.horizontalPathLength, s.horizontalDistance, s.maxG);
}

/** JumpStatsResult(status: Int, result: JumpStats?), with JumpStats(exitAltitude,
 *  openAltitude, freeFall, canopy). */
jobject jumpStatsResult(JNIEnv* env, int status, const Stats* stats) {
  jobject result = nullptr;
  if (stats != nullptr) {
    jobject freeFall = sectionStatsObject(env, stats->freeFall);
    if (freeFall == nullptr) return nullptr;
    jobject canopy = sectionStatsObject(env, stats->canopy);
    if (canopy == nullptr) return nullptr;
    jclass statsType = env->FindClass("app/sky/jumpy/gps/stats/JumpStats");
    if (statsType == nullptr) return nullptr;
    jmethodID statsConstructor = env->GetMethodID(
        statsType, "<init>",
        "(DDLapp/sky/jumpy/gps/stats/JumpSectionStats;Lapp/sky/jumpy/gps/stats/JumpSectionStats;)V");
    if (statsConstructor == nullptr) return nullptr;
    result = env->NewObject(statsType, statsConstructor, stats->exitAltitude, stats->openAltitude,
                            freeFall, canopy);
    if (result == nullptr) return nullptr;
  }
  jclass type = env->FindClass("app/sky/jumpy/gps/stats/JumpStatsResult");
  if (type == nullptr) return nullptr;
  jmethodID constructor =
      env->GetMethodID(type, "<init>", "(ILapp/sky/jumpy/gps/stats/JumpStats;)V");
  if (constructor == nullptr) return nullptr;
  return env->NewObject(type, constructor, static_cast<jint>(status), result);
}

}  // namespace

// JumpyLib is a Kotlin object, so its external functions are instance methods of the object:
// the second parameter is the object itself, unused here.

extern "C" JNIEXPORT jobject JNICALL
Java_app_sky_jumpy_gps_JumpyLib_improvedDataFrom(JNIEnv* env, jobject /* this */,
                                                 jbyteArray rawData) {
  std::vector<uint8_t> bytes = bytesOf(env, rawData);
  RawTrack raw;
  if (rawData == nullptr || !readRawTrack(bytes.data(), bytes.size(), &raw)) {
    return byteArrayResult(env, kStatusUnreadable, nullptr);
  }
  ImprovedTrack track;
  int status = improve(raw, &track);
  if (status != kStatusOk) return byteArrayResult(env, status, nullptr);
  std::vector<uint8_t> result = writeImprovedTrack(track);
  return byteArrayResult(env, kStatusOk, &result);
}

extern "C" JNIEXPORT jobject JNICALL
Java_app_sky_jumpy_gps_JumpyLib_statsForTrack(JNIEnv* env, jobject /* this */,
                                              jbyteArray improvedData) {
  std::vector<uint8_t> bytes = bytesOf(env, improvedData);
  ImprovedTrack track;
  if (improvedData == nullptr || !readImprovedTrack(bytes.data(), bytes.size(), &track)) {
    return jumpStatsResult(env, kStatusUnreadable, nullptr);
  }
  Stats stats;
  int status = computeStats(track, &stats);
  return jumpStatsResult(env, status, status == kStatusOk ? &stats : nullptr);
}
