/*
 * Declares an empty marker interface with no members.
 */
package com.torvelia.xray.inspector.inspection.redux

interface InspectionData
