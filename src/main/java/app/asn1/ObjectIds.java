/*
 * Builds a fixed chain of ASN.1 object identifiers, each one made by appending arcs to the
 * previous one.
 */
package app.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ObjectIds {
    public static final ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");

    public static final ASN1ObjectIdentifier SUB_ROOT = ROOT.branch("1").branch("5");

    public static final ASN1ObjectIdentifier LEAF = SUB_ROOT.branch("1");
}
