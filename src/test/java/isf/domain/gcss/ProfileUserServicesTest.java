/*
 * Drives the profile, user, customization, link and list services by posting XML bodies through
 * the servlet harness, checking both the answers and the database, partly through the user and
 * functional-group list queries. Small builders produce the request items, and el drops null
 * fields so that one builder serves inserts, updates and deletes. List rows are found by regular
 * expressions over the list XML. Inserting a profile also creates its main user, found as the
 * profile row's PARENT_FUNCTIONAL_GROUP_ID, and several tests follow that user's name, menu,
 * customization and redirection. The two mass updates write a log file under target, which the
 * tests find by comparing file names from before and after the call.
 */
package isf.domain.gcss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import isf.servlets.ServletTestCase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Profiles, users, their customizations and links, and the user and profile lists, through the
 * servlet.
 */
public class ProfileUserServicesTest extends ServletTestCase {

	/**
	 * Prefix joined to each short service name before it is posted.
	 */
	private static final String P = "isf.domain.gcss.";
	/**
	 * Id placed in requests that must name a missing profile, user or company.
	 */
	private static final String NONE = "999999";
	/**
	 * The menu a new main user starts with. A menu that fails validation must leave it in place.
	 */
	private static final String MAIN_USER_MENU = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><content></content>";

	/**
	 * Joins the items, with no separator, inside one content root.
	 */
	private static String content(String... items) {
		return "<content>" + String.join("", items) + "</content>";
	}

	/** Posts the items inside a content element. */
	private static String call(String service, String... items) throws Exception {
		return post(P + service, content(items));
	}

	/** An element holding one child element per name and value, leaving out null values. */
	private static String el(String tag, Object... nameValues) {
		StringBuilder b = new StringBuilder("<" + tag + ">");
		// nameValues alternates name and value, so it needs an even length. A null value drops its
		// pair: el("x", "a", 1, "b", null) gives <x><a>1</a></x>.
		for (int i = 0; i < nameValues.length; i += 2) {
			if (nameValues[i + 1] != null) {
				b.append("<" + nameValues[i] + ">" + nameValues[i + 1] + "</" + nameValues[i] + ">");
			}
		}
		return b.append("</" + tag + ">").toString();
	}

	private static String company(String name) throws Exception {
		// Inserts one company under the name exactly as given, with no suffix added, and answers
		// its single id.
		String answer = call("GcssCompanyInsertService", el("gcss_company", "name", name));
		assertEquals(answer, 1, values(answer, "company_id").size());
		return (String) values(answer, "company_id").get(0);
	}

	private static String profile(Object companyId, String name) {
		// Profile insert item. The description is "about " plus the name, which the list test
		// checks.
		return el("gcss_profileInsert", "company_id", companyId, "profile_name", name, "profile_description", "about " + name);
	}

	private static Vector profiles(String companyId, String... names) throws Exception {
		String[] items = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			items[i] = profile(companyId, names[i]);
		}
		// All the profiles go in one request, and the answer must hold one profile_id per name, in
		// order.
		String answer = call("GcssProfileInsertService", items);
		assertEquals(answer, names.length, values(answer, "profile_id").size());
		return values(answer, "profile_id");
	}

	private static String user(Object userId, Object companyId, String login, Object profileId) {
		// One item serves both insert and update: a null userId leaves out user_id, and a null
		// profileId leaves out id_access_configuration, the field that carries the profile. NAME
		// is "Name " plus the login.
		return el("gcss_user", "user_id", userId, "id_access_configuration", profileId, "company_id", companyId,
				"name", "Name " + login, "password", "pw", "creation_date", "2024-01-15",
				"programmed_drop_date", "2030-12-31", "login_name", login);
	}

	/** Inserts users, each linked to the profile when it is not null. */
	private static Vector users(String companyId, Object profileId, String... logins) throws Exception {
		String[] items = new String[logins.length];
		for (int i = 0; i < logins.length; i++) {
			items[i] = user(null, companyId, logins[i], profileId);
		}
		// All the users go in one request, and the answer must hold one user_id per login, in
		// order.
		String answer = call("GcssUserInsertService", items);
		assertEquals(answer, logins.length, values(answer, "user_id").size());
		return values(answer, "user_id");
	}

	private static String link(Object userId, Object profileId, String assigned, String last) {
		// Null dates drop their fields, so the same builder makes delete items that carry only the
		// two keys.
		return el("gcss_user_functional_group", "user_id", userId, "functional_group_id", profileId,
				"assignment_date", assigned, "last_assignment_date", last);
	}

	private static String cdata(String text) {
		return "<![CDATA[" + text + "]]>";
	}

	private static String userList() throws Exception {
		return post(P + "GcssGetUserCompleteListQueryService", "<content/>");
	}

	private static String profileList() throws Exception {
		return post(P + "GcssGetFunctionalGruopListQueryService", "<content/>");
	}

	/** The first Row of a list whose attribute has this value, or null. */
	private static String row(String list, String attribute, Object value) {
		// Matches a whole self-closing Row that holds the attribute with exactly this quoted
		// value, and answers the first such Row. The space before the attribute name keeps, for
		// example, USER_ID from matching the end of a longer attribute name. Pattern.quote makes
		// the value match literally.
		Matcher m = Pattern.compile("<Row[^>]* " + attribute + "=\"" + Pattern.quote(String.valueOf(value)) + "\"[^>]*/>").matcher(list);
		return m.find() ? m.group() : null;
	}

	private static String attr(String row, String attribute) {
		// A missing row fails the test here, so a null from attr means only that the row lacks the
		// attribute, as it does for a user with no profile.
		assertTrue("no row", row != null);
		Matcher m = Pattern.compile(" " + attribute + "=\"([^\"]*)\"").matcher(row);
		return m.find() ? m.group(1) : null;
	}

	private static String userRow(Object userId) throws Exception {
		return row(userList(), "USER_ID", userId);
	}

	private static String profileRow(Object profileId) throws Exception {
		return row(profileList(), "FUNCTIONAL_GROUP_ID", profileId);
	}

	/**
	 * The profile row's PARENT_FUNCTIONAL_GROUP_ID is the id of the user created along with the
	 * profile.
	 */
	private static String mainUser(Object profileId) throws Exception {
		return attr(profileRow(profileId), "PARENT_FUNCTIONAL_GROUP_ID");
	}

	/** A company with two profiles, a user linked to the first and a user with none. */
	private static class Staff {
		final String c;
		final Vector p;
		final Object linked, single;

		/**
		 * p holds the two profile ids in insertion order. linked and single are the ids of the two
		 * users.
		 */
		Staff(String name) throws Exception {
			c = company(name);
			p = profiles(c, name + " 1", name + " 2");
			linked = users(c, p.get(0), name + ".linked").get(0);
			single = users(c, null, name + ".single").get(0);
		}
	}

	private static String customization(Object userId) throws Exception {
		// The tests rely on this being null when the user has no customization row.
		return sql("SELECT CUSTOMIZATION FROM GCSS_USER_CUSTOMIZATION WHERE USER_ID = ?", userId);
	}

	private static Set logs(String prefix) {
		Set names = new HashSet();
		// Collects the names under target that start with the prefix. newLog compares two such
		// snapshots.
		for (String name : new File("target").list()) {
			if (name.startsWith(prefix)) {
				names.add(name);
			}
		}
		return names;
	}

	/** The text of the one log file written since before was taken. */
	private static String newLog(String prefix, Set before) throws Exception {
		// The difference between the names now and the names before must be exactly one file, so a
		// call that writes no log, or two logs, fails the test. The file is read as ISO-8859-1.
		Set written = logs(prefix);
		written.removeAll(before);
		assertEquals(written.toString(), 1, written.size());
		return new String(Files.readAllBytes(new File("target", (String) written.iterator().next()).toPath()),
				StandardCharsets.ISO_8859_1);
	}

	/** The log holds the request, then the result after its label. */
	private static void assertLogged(String log, String request, String answer) {
		// The request must appear after the start of the log and before the Result: label, and the
		// answer must appear somewhere after that label.
		int result = log.indexOf("Result:");
		assertTrue(log, log.indexOf(request) > 0 && log.indexOf(request) < result);
		assertTrue(log, log.indexOf(answer, result) > result);
	}

	@Test
	public void insertedProfilesAreListedWithTheirMainUsers() throws Exception {
		String c = company("PU insert");
		// The company customization is set before the profiles are inserted, so that the main
		// user's copy can be compared with it.
		sql("UPDATE GCSS_COMPANY_CUSTOMIZATION SET CUSTOMIZATION = ? WHERE COMPANY_ID = ?", "TIMEOUT=30", c);
		Vector ids = profiles(c, "PU Sales", "PU Support");
		String list = profileList();
		assertTrue(list, list.startsWith("<content><GCSS_GET_FUNCTIONAL_GROUPS_LIST MAX_NUM_RETURNED_ROWS=\"0\" NUM_RETURNED_ROWS=\""));
		String sales = row(list, "FUNCTIONAL_GROUP_ID", ids.get(0));
		assertEquals("PU Sales", attr(sales, "NAME"));
		assertEquals("about PU Sales", attr(sales, "DESCRIPTION"));
		assertEquals(c, attr(sales, "COMPANY_ID"));
		assertEquals("PU Support", attr(row(list, "FUNCTIONAL_GROUP_ID", ids.get(1)), "NAME"));

		// Follows the profile to its main user. That user's NAME is the profile name prefixed with
		// [MainUser], and its FUNCTIONAL_GROUP_ID is the profile itself.
		String main = attr(sales, "PARENT_FUNCTIONAL_GROUP_ID");
		String user = userRow(main);
		assertEquals("[MainUser]PU Sales", attr(user, "NAME"));
		assertEquals(ids.get(0), attr(user, "FUNCTIONAL_GROUP_ID"));
		assertEquals(c, attr(user, "COMPANY_ID"));
		// The main user gets the default menu, the company customization, and the company's access
		// configuration URL as its redirection.
		assertEquals(MAIN_USER_MENU, sql("SELECT MENU FROM GCSS_USER_MENU WHERE USER_ID = ?", main));
		assertEquals("TIMEOUT=30", customization(main));
		assertEquals(sql("SELECT CONFIGURATION_URL FROM GCSS_ACCESS_CONFIGURATION WHERE ID_ACCESS_CONFIGURATION = ?", c),
				sql("SELECT REDIRECTION_INFO FROM GCSS_USER_REDIRECTION WHERE USER_ID = ?", main));
	}

	@Test
	public void updateRenamesProfilesAndTheirMainUsers() throws Exception {
		Vector ids = profiles(company("PU update"), "PU Old1", "PU Old2");
		// Each item carries the profile id, a new name and a description. The answer echoes both
		// ids in order.
		String answer = call("GcssProfileUpdateService",
				el("gcss_profileUpdate", "profile_id", ids.get(0), "profile_name", "PU New1", "profile_description", "d1"),
				el("gcss_profileUpdate", "profile_id", ids.get(1), "profile_name", "PU New2", "profile_description", "d2"));
		assertEquals(answer, ids, values(answer, "profile_id"));
		String row = profileRow(ids.get(0));
		assertEquals("PU New1", attr(row, "NAME"));
		assertEquals("d1", attr(row, "DESCRIPTION"));
		// Renaming the second profile also renames its main user.
		assertEquals("[MainUser]PU New2", attr(userRow(mainUser(ids.get(1))), "NAME"));
	}

	/** The duplicate-name check looks at the other profiles of the same company. */
	@Test
	public void profileKeepsItsOwnNameButTakesNoOtherOfItsCompany() throws Exception {
		Vector ids = profiles(company("PU own name"), "PU Mine", "PU Theirs");
		// A second company holds a profile named PU Elsewhere, a name the first company's profile
		// may still take.
		profiles(company("PU own name other"), "PU Elsewhere");
		// Resending the profile's own name succeeds, and only the description changes.
		String answer = call("GcssProfileUpdateService",
				el("gcss_profileUpdate", "profile_id", ids.get(0), "profile_name", "PU Mine", "profile_description", "new"));
		assertEquals(answer, ids.subList(0, 1), values(answer, "profile_id"));
		assertEquals("new", attr(profileRow(ids.get(0)), "DESCRIPTION"));

		// Taking the name of another profile in the same company answers 12, and the old name
		// stays.
		answer = call("GcssProfileUpdateService",
				el("gcss_profileUpdate", "profile_id", ids.get(0), "profile_name", "PU Theirs", "profile_description", "x"));
		assertEquals(answer, "12", errorCode(answer));
		assertEquals("PU Mine", attr(profileRow(ids.get(0)), "NAME"));

		answer = call("GcssProfileUpdateService",
				el("gcss_profileUpdate", "profile_id", ids.get(0), "profile_name", "PU Elsewhere", "profile_description", "x"));
		assertEquals(answer, ids.subList(0, 1), values(answer, "profile_id"));
	}

	@Test
	public void deleteRemovesProfilesWithTheirMainUsersUnlessAnotherUserHasThem() throws Exception {
		String c = company("PU delete");
		Vector ids = profiles(c, "PU Gone1", "PU Gone2");
		// The main users are read before the delete, because the profile rows that point to them
		// are gone afterwards.
		String m0 = mainUser(ids.get(0));
		String m1 = mainUser(ids.get(1));
		String answer = call("GcssProfileDeleteService", el("gcss_profileDelete", "profile_id", ids.get(0)),
				el("gcss_profileDelete", "profile_id", ids.get(1)));
		assertEquals(answer, ids, values(answer, "profile_id"));
		assertNull(profileRow(ids.get(0)));
		assertNull(profileRow(ids.get(1)));
		// None of the five user tables may keep a row for either main user. Both ids are checked
		// at once with an IN query.
		for (String table : new String[] { "USER", "USER_MENU", "USER_CUSTOMIZATION", "USER_REDIRECTION", "USER_FUNCTIONAL_GROUP" }) {
			assertNull(table, sql("SELECT USER_ID FROM GCSS_" + table + " WHERE USER_ID IN (?, ?)", m0, m1));
		}

		// An ordinary user is linked to this profile, so its delete answers 12 and the profile row
		// stays.
		Vector held = profiles(c, "PU Held");
		users(c, held.get(0), "pu.held");
		answer = call("GcssProfileDeleteService", el("gcss_profileDelete", "profile_id", held.get(0)));
		assertEquals(answer, "12", errorCode(answer));
		assertEquals("PU Held", attr(profileRow(held.get(0)), "NAME"));

		// A profile whose main user is unlinked, or has no customization, is deleted too.
		Vector bare = profiles(c, "PU Bare1", "PU Bare2");
		// One main user loses its link to its profile and the other loses its customization, and
		// then both profiles are deleted in one call.
		call("GcssUserFunctionalGroupDeleteService", link(mainUser(bare.get(0)), bare.get(0), null, null));
		call("GcssUserCustomizationDeleteService", el("gcss_user_customization", "user_id", mainUser(bare.get(1))));
		answer = call("GcssProfileDeleteService", el("gcss_profileDelete", "profile_id", bare.get(0)),
				el("gcss_profileDelete", "profile_id", bare.get(1)));
		assertEquals(answer, bare, values(answer, "profile_id"));
		assertNull(profileRow(bare.get(0)));
	}

	/** The log file holds the request and the result. */
	@Test
	public void menuUpdateStoresMenusValidAgainstTheirDtdAndLogs() throws Exception {
		Vector ids = profiles(company("PU menu"), "PU Menu1", "PU Menu2", "PU Menu3");
		// The DTD and each menu travel as CDATA. good validates against the DTD, while bad holds
		// an element the DTD does not declare.
		String dtd = cdata("<!DOCTYPE menu [<!ELEMENT menu (item*)><!ELEMENT item EMPTY>]>");
		String good = "<?xml version=\"1.0\"?><menu><item/><item/></menu>";
		String bad = "<?xml version=\"1.0\"?><menu><other/></menu>";
		// A menu without an XML declaration takes the DTD in front of it.
		String bare = "<menu><item/></menu>";
		String body = content(el("gcss_profileUpdateMenu", "profile_id", ids.get(0), "dtd", dtd, "menu", cdata(good)),
				el("gcss_profileUpdateMenu", "profile_id", ids.get(1), "dtd", dtd, "menu", cdata(bad)),
				el("gcss_profileUpdateMenu", "profile_id", ids.get(2), "dtd", dtd, "menu", cdata(bare)));
		// The snapshot of existing log names is taken just before the call, so newLog finds only
		// the file this call writes.
		Set before = logs("gcss.updateUserMenuMass_");
		String answer = post(P + "GcssProfileMenuUpdateService", body);
		// Only the first and third ids come back. The invalid second menu is left out, the call
		// still succeeds, and that menu's main user keeps the default menu.
		assertEquals(answer, Arrays.asList(ids.get(0), ids.get(2)), values(answer, "profile_id"));
		assertEquals(good, sql("SELECT MENU FROM GCSS_USER_MENU WHERE USER_ID = ?", mainUser(ids.get(0))));
		assertEquals(bare, sql("SELECT MENU FROM GCSS_USER_MENU WHERE USER_ID = ?", mainUser(ids.get(2))));
		assertEquals(MAIN_USER_MENU, sql("SELECT MENU FROM GCSS_USER_MENU WHERE USER_ID = ?", mainUser(ids.get(1))));

		String log = newLog("gcss.updateUserMenuMass_", before);
		// The rejected menu's validation failure is written to the log as an ERROR line that names
		// SAXException.
		assertTrue(log, log.indexOf("ERROR: SAXException") > 0);
		assertLogged(log, body, answer);
	}

	@Test
	public void insertedUsersAreListedWithTheirProfileAndCompanyCustomization() throws Exception {
		String c = company("PU users");
		// The company customization is set before the users are inserted, to check that a new user
		// receives it.
		sql("UPDATE GCSS_COMPANY_CUSTOMIZATION SET CUSTOMIZATION = ? WHERE COMPANY_ID = ?", "LANG=es", c);
		Vector p = profiles(c, "PU Clerk");
		// The first user gets a profile and the second gets none.
		String answer = call("GcssUserInsertService", user(null, c, "pu.ann", p.get(0)), user(null, c, "pu.bob", null));
		Vector ids = values(answer, "user_id");
		assertEquals(answer, 2, ids.size());
		String list = userList();
		assertTrue(list, list.startsWith("<content><GCSS_GET_USER_COMPLETE_LIST MAX_NUM_RETURNED_ROWS=\"0\" NUM_RETURNED_ROWS=\""));
		String ann = row(list, "USER_ID", ids.get(0));
		assertEquals("pu.ann", attr(ann, "LOGIN_NAME"));
		assertEquals("Name pu.ann", attr(ann, "NAME"));
		assertEquals("PU users", attr(ann, "COMPANY_NAME"));
		assertEquals(p.get(0), attr(ann, "FUNCTIONAL_GROUP_ID"));
		assertEquals("2024-01-15", attr(ann, "CREATION_DATE"));
		assertEquals("2030-12-31", attr(ann, "PROGRAMMED_DROP_DATE"));
		// A user without a profile has no FUNCTIONAL_GROUP_ID attribute at all in its list row.
		assertNull(attr(row(list, "USER_ID", ids.get(1)), "FUNCTIONAL_GROUP_ID"));
		assertEquals("LANG=es", customization(ids.get(1)));
	}

	@Test
	public void userUpdateChangesUsersAndSetsOrReplacesTheirProfile() throws Exception {
		Staff s = new Staff("PU user update");
		// linked moves from the first profile to the second, and single gains the first profile.
		String answer = call("GcssUserUpdateService", user(s.linked, s.c, "pu.cy2", s.p.get(1)), user(s.single, s.c, "pu.di2", s.p.get(0)));
		assertEquals(answer, Arrays.asList(s.linked, s.single), values(answer, "user_id"));
		String row = userRow(s.linked);
		assertEquals("pu.cy2", attr(row, "LOGIN_NAME"));
		assertEquals("Name pu.cy2", attr(row, "NAME"));
		assertEquals(s.p.get(1), attr(row, "FUNCTIONAL_GROUP_ID"));
		// A count of 1 shows that the old link was replaced rather than joined by a second one.
		assertEquals("1", sql("SELECT COUNT(*) FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", s.linked));
		assertEquals(s.p.get(0), attr(userRow(s.single), "FUNCTIONAL_GROUP_ID"));
	}

	@Test
	public void userDeleteRemovesUsersWithTheirLinkAndCustomization() throws Exception {
		Staff s = new Staff("PU user delete");
		// A user without a customization is deleted too, and one in two profiles leaves no link.
		call("GcssUserCustomizationDeleteService", el("gcss_user_customization", "user_id", s.single));
		// linked gets a second link, so the delete must remove both links.
		call("GcssUserFunctionalGroupInsertService", link(s.linked, s.p.get(1), "2024-01-01", null));
		String answer = call("GcssUserDeleteService", el("gcss_user", "user_id", s.linked), el("gcss_user", "user_id", s.single));
		assertEquals(answer, Arrays.asList(s.linked, s.single), values(answer, "user_id"));
		assertNull(userRow(s.linked));
		assertNull(userRow(s.single));
		assertNull(sql("SELECT USER_ID FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", s.linked));
		assertNull(sql("SELECT USER_ID FROM GCSS_USER_CUSTOMIZATION WHERE USER_ID IN (?, ?)", s.linked, s.single));
	}

	/** Sends a customization text for each of two users and checks that each is stored. */
	private static void customize(String service, Vector u, String first, String second) throws Exception {
		// Both items go in one request. The answer must echo both ids in order before the stored
		// texts are read back.
		String answer = call(service, el("gcss_user_customization", "user_id", u.get(0), "customization", first),
				el("gcss_user_customization", "user_id", u.get(1), "customization", second));
		assertEquals(answer, u, values(answer, "user_id"));
		assertEquals(first, customization(u.get(0)));
		assertEquals(second, customization(u.get(1)));
	}

	@Test
	public void userCustomizationInsertStoresTexts() throws Exception {
		Vector u = users(company("PU cust insert"), null, "pu.gil", "pu.hal");
		// New users receive the company customization on insert, so those rows are removed first
		// and the insert starts from users with no customization row.
		sql("DELETE FROM GCSS_USER_CUSTOMIZATION WHERE USER_ID IN (?, ?)", u.get(0), u.get(1));
		customize("GcssUserCustomizationInsertService", u, "A=1", "B=2");
	}

	@Test
	public void userCustomizationUpdateReplacesTexts() throws Exception {
		// The rows the users received on insert are replaced by the new texts.
		customize("GcssUserCustomizationUpdateService", users(company("PU cust update"), null, "pu.ian", "pu.jay"), "C=3", "D=4");
	}

	@Test
	public void userCustomizationDeleteRemovesRowsAndKeepsUsers() throws Exception {
		Vector u = users(company("PU cust delete"), null, "pu.kay", "pu.lee");
		String answer = call("GcssUserCustomizationDeleteService", el("gcss_user_customization", "user_id", u.get(0)),
				el("gcss_user_customization", "user_id", u.get(1)));
		assertEquals(answer, u, values(answer, "user_id"));
		assertNull(sql("SELECT USER_ID FROM GCSS_USER_CUSTOMIZATION WHERE USER_ID IN (?, ?)", u.get(0), u.get(1)));
		// The user rows themselves remain.
		assertEquals("pu.kay", attr(userRow(u.get(0)), "LOGIN_NAME"));
	}

	@Test
	public void userFunctionalGroupInsertLinksUsersToProfiles() throws Exception {
		String c = company("PU link insert");
		Vector p = profiles(c, "PU Team1", "PU Team2");
		Vector u = users(c, null, "pu.max", "pu.nat");
		// The first link carries both dates, and the second leaves out the last assignment date.
		String answer = call("GcssUserFunctionalGroupInsertService", link(u.get(0), p.get(0), "2024-02-01", "2024-03-01"),
				link(u.get(1), p.get(1), "2024-02-02", null));
		assertEquals(answer, u, values(answer, "user_id"));
		assertEquals(answer, p, values(answer, "functional_group_id"));
		assertEquals(p.get(0), attr(userRow(u.get(0)), "FUNCTIONAL_GROUP_ID"));
		assertEquals(p.get(1), attr(userRow(u.get(1)), "FUNCTIONAL_GROUP_ID"));
		assertEquals("2024-03-01", sql("SELECT LAST_ASSIGNMENT_DATE FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", u.get(0)));
	}

	@Test
	public void userFunctionalGroupUpdateReplacesTheLink() throws Exception {
		String c = company("PU link update");
		Vector p = profiles(c, "PU Crew1", "PU Crew2");
		// Both users start out linked to the first profile.
		Vector u = users(c, p.get(0), "pu.oli", "pu.pam");
		String answer = call("GcssUserFunctionalGroupUpdateService", link(u.get(0), p.get(1), "2024-04-01", "2024-05-01"),
				link(u.get(1), p.get(1), "2024-04-02", "2024-05-02"));
		assertEquals(answer, u, values(answer, "user_id"));
		assertEquals(p.get(1), attr(userRow(u.get(0)), "FUNCTIONAL_GROUP_ID"));
		assertEquals(p.get(1), attr(userRow(u.get(1)), "FUNCTIONAL_GROUP_ID"));
		// The update replaces the link rather than adding one: there is still one row, and it
		// holds the new assignment date.
		assertEquals("1", sql("SELECT COUNT(*) FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", u.get(0)));
		assertEquals("2024-04-01", sql("SELECT ASSIGNMENT_DATE FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", u.get(0)));

		// Of a user's two links, the one the request names is updated.
		call("GcssUserFunctionalGroupInsertService", link(u.get(0), p.get(0), "2024-01-01", null));
		// With links to both profiles, the update changes the link named by functional_group_id,
		// and the count stays 2.
		answer = call("GcssUserFunctionalGroupUpdateService", link(u.get(0), p.get(1), "2024-06-01", "2024-07-01"));
		assertEquals(answer, u.subList(0, 1), values(answer, "user_id"));
		assertEquals("2", sql("SELECT COUNT(*) FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", u.get(0)));
		assertEquals("2024-06-01", sql("SELECT ASSIGNMENT_DATE FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ? AND FUNCTIONAL_GROUP_ID = ?",
				u.get(0), p.get(1)));
	}

	@Test
	public void userFunctionalGroupDeleteUnlinksUsers() throws Exception {
		String c = company("PU link delete");
		Object p = profiles(c, "PU Band").get(0);
		Vector u = users(c, p, "pu.quin", "pu.rex");
		// Each delete item names both the user and the profile.
		String answer = call("GcssUserFunctionalGroupDeleteService", link(u.get(0), p, null, null), link(u.get(1), p, null, null));
		assertEquals(answer, u, values(answer, "user_id"));
		assertNull(attr(userRow(u.get(0)), "FUNCTIONAL_GROUP_ID"));
		assertNull(attr(userRow(u.get(1)), "FUNCTIONAL_GROUP_ID"));
	}

	/** The log file holds the request and the result. */
	@Test
	public void userProfileUpdateAssignsProfilesAndLogs() throws Exception {
		Staff s = new Staff("PU assign");
		String body = content(el("gcss_userProfile", "user_id", s.linked, "functional_group_id", s.p.get(1)),
				el("gcss_userProfile", "user_id", s.single, "functional_group_id", s.p.get(1)));
		// Prefix of the log file this mass update writes.
		Set before = logs("gcss.updateUserFuncionalGruopMass_");
		String answer = post(P + "GcssUserProfileUpdateService", body);
		assertEquals(answer, Arrays.asList(s.linked, s.single), values(answer, "user_id"));
		assertEquals(s.p.get(1), attr(userRow(s.linked), "FUNCTIONAL_GROUP_ID"));
		// Assigning the second profile replaced linked's old link instead of adding to it.
		assertEquals("1", sql("SELECT COUNT(*) FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", s.linked));
		assertEquals(s.p.get(1), attr(userRow(s.single), "FUNCTIONAL_GROUP_ID"));

		assertLogged(newLog("gcss.updateUserFuncionalGruopMass_", before), body, answer);

		// A user in both profiles keeps both when one of them is assigned again.
		call("GcssUserFunctionalGroupInsertService", link(s.linked, s.p.get(0), "2024-01-01", null));
		answer = call("GcssUserProfileUpdateService", el("gcss_userProfile", "user_id", s.linked, "functional_group_id", s.p.get(1)));
		assertEquals(answer, Arrays.asList(s.linked), values(answer, "user_id"));
		// The count of 2 confirms that the reassignment kept the other link.
		assertEquals("2", sql("SELECT COUNT(*) FROM GCSS_USER_FUNCTIONAL_GROUP WHERE USER_ID = ?", s.linked));
	}

	/** When the log file cannot be created, the two mass updates answer their code and change nothing. */
	@Test
	public void massUpdatesAnswerTheirCodeWhenTheLogCannotBeCreated() throws Exception {
		Staff s = new Staff("PU no log");
		// Locates the log path settings beside SessionAuthorityRMI and keeps their bytes so the
		// finally block can restore them.
		File settings = new File(SessionAuthorityRMI.class.getResource("LogDestinationPath.properties").toURI());
		byte[] kept = Files.readAllBytes(settings.toPath());
		Files.write(settings.toPath(), "path=target/missing/".getBytes(StandardCharsets.ISO_8859_1));
		try {
			// The menu update answers 14 and the profile assignment answers 15.
			assertEquals("14", errorCode(call("GcssProfileMenuUpdateService",
					el("gcss_profileUpdateMenu", "profile_id", s.p.get(0), "dtd", "", "menu", cdata("<menu/>")))));
			assertEquals("15", errorCode(call("GcssUserProfileUpdateService",
					el("gcss_userProfile", "user_id", s.single, "functional_group_id", s.p.get(0)))));
		} finally {
			// The settings are restored even when an assertion fails, so later tests log normally.
			Files.write(settings.toPath(), kept);
		}
		// The failed assignment left single without a profile.
		assertNull(attr(userRow(s.single), "FUNCTIONAL_GROUP_ID"));
	}

	@Test
	public void missingEntitiesAnswerTheirCodes() throws Exception {
		String c = company("PU missing");
		Object p = profiles(c, "PU Kept").get(0);
		// A batch holding one valid company and one missing company answers 11, and neither
		// profile is kept; the search by NAME finds no PU Lost.
		String answer = call("GcssProfileInsertService", profile(c, "PU Lost"), profile(NONE, "PU Lost2"));
		assertEquals(answer, "11", errorCode(answer));
		assertNull(row(profileList(), "NAME", "PU Lost"));
		// Each update or delete that names NONE answers 11.
		assertEquals("11", errorCode(call("GcssProfileUpdateService",
				el("gcss_profileUpdate", "profile_id", NONE, "profile_name", "x", "profile_description", "y"))));
		assertEquals("11", errorCode(call("GcssProfileDeleteService", el("gcss_profileDelete", "profile_id", NONE))));
		assertEquals("11", errorCode(call("GcssUserUpdateService", user(NONE, c, "pu.none", null))));
		assertEquals("11", errorCode(call("GcssUserDeleteService", el("gcss_user", "user_id", NONE))));
		assertEquals("11", errorCode(call("GcssUserCustomizationUpdateService",
				el("gcss_user_customization", "user_id", NONE, "customization", "x"))));
		assertEquals("11", errorCode(call("GcssUserCustomizationDeleteService", el("gcss_user_customization", "user_id", NONE))));
		assertEquals("11", errorCode(call("GcssUserFunctionalGroupUpdateService", link(NONE, p, "2024-01-01", "2024-01-01"))));
		assertEquals("11", errorCode(call("GcssUserFunctionalGroupDeleteService", link(NONE, p, null, null))));
		// a user's company (14) and profile (13)
		assertEquals("14", errorCode(call("GcssUserInsertService", user(null, NONE, "pu.nocompany", null))));
		Object u = users(c, null, "pu.noprofile").get(0);
		// Updating an existing user with a missing profile answers 13.
		assertEquals("13", errorCode(call("GcssUserUpdateService", user(u, c, "pu.noprofile", NONE))));
	}

	@Test
	public void duplicateProfileNameInItsCompanyAnswers12() throws Exception {
		String c = company("PU dup");
		profiles(c, "PU Twin");
		// The same name in the same company answers 12.
		String answer = call("GcssProfileInsertService", profile(c, "PU Twin"));
		assertEquals(answer, "12", errorCode(answer));
		// The same name in another company is accepted. The count of 2 main users named
		// [MainUser]PU Twin shows that both profiles exist with their main users.
		profiles(company("PU dup other"), "PU Twin");
		assertEquals("2", sql("SELECT COUNT(*) FROM GCSS_USER WHERE NAME = ?", "[MainUser]PU Twin"));
	}

	@Test
	public void duplicateLoginAnswers12() throws Exception {
		String c = company("PU login");
		Vector u = users(c, null, "pu.same", "pu.other");
		// An insert that reuses a login answers 12, and so does updating the other user to that
		// login, which leaves pu.other in place.
		assertEquals("12", errorCode(call("GcssUserInsertService", user(null, c, "pu.same", null))));
		assertEquals("12", errorCode(call("GcssUserUpdateService", user(u.get(1), c, "pu.same", null))));
		assertEquals("pu.other", attr(userRow(u.get(1)), "LOGIN_NAME"));
		// A user may keep its own login on update.
		String answer = call("GcssUserUpdateService", user(u.get(0), c, "pu.same", null));
		assertEquals(answer, u.subList(0, 1), values(answer, "user_id"));
	}
}
