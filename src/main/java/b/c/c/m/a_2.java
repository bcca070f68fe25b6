/*
 * Value type pairing a library name with a version string. equals, hashCode and toString all use
 * exactly these two fields.
 */
package b.c.c.m;

public final class a_2 extends f {

  public a_2(String libraryName, String version) {

    // Nulls are rejected before assignment, so a and b_4 are never null and equals and hashCode
    // can call methods on them directly.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }

    this.a = libraryName;

    if (version == null) {
      throw new NullPointerException("Null version");
    }

    this.b_4 = version;
  }

  public final String a;

  public final String b_4;

  @Override
  public boolean equals(Object o) {

    // Are they referencing the same object in memory?
    if (o == this)
      return true;

    // Is "o" of the same base type?
    if (o instanceof f) {

      a_2 target = (a_2) o;

      return this.a.equals(target.a) && this.b_4.equals(target.b_4);
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields' hashes, so equal name and version pairs give equal hash codes, matching
    // equals.
    return ((a.hashCode() ^  0xf4243) * 1000003) ^ b_4.hashCode();
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + a + ", version=" +  b_4 + "}";
  }


}
