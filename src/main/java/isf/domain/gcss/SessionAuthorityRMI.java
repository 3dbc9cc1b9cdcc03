package isf.domain.gcss;

/**
 * Anchor of the session authority's resources in this package, such as
 * LogDestinationPath.properties, where the mass-update services write their log files.
 */
public class SessionAuthorityRMI {
}
